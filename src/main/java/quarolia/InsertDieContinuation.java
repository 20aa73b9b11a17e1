/*
 * Coroutine body that stores one die. It holds the view model and the die, and when run passes the
 * die to insertDie on the view model's database, cast to DiceStoreImpl.
 */
package quarolia;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.dice2.DiceData;
import app.dice2.DiceDatabase;
import store.DiceStoreImpl;

public final class InsertDieContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final NsidedDiceEditorViewModel viewModel;
    public final DiceData die;

    public InsertDieContinuation(NsidedDiceEditorViewModel viewModel, DiceData die, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.die = die;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Copies both captured values into a new instance tied to the given continuation, so every
        // launch starts clean.
        return new InsertDieContinuation(this.viewModel, this.die, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs the copy's body with Unit and returns Unit whatever the body gave back.
        InsertDieContinuation task = (InsertDieContinuation) this.create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed Result is rethrown here before the database is touched; Unit passes through.
        kotlin.ResultKt.throwOnFailure(result);
        DiceDatabase database = this.viewModel.database;
        DiceData die = this.die;
        ((DiceStoreImpl) database).insertDie(die);
        return Unit.INSTANCE;
    }
}
