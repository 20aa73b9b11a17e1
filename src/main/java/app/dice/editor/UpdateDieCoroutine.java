package app.dice.editor;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.dice2.DiceData;
import store.DiceStoreImpl;

/** Coroutine that updates an existing die in the database
 * @param viewModel the current view model holding the database.
 * @param die The changed die.
 */
public final class UpdateDieCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DiceEditorViewModel viewModel;
    public final DiceData die;

    public UpdateDieCoroutine(DiceEditorViewModel viewModel, DiceData die, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.die = die;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new UpdateDieCoroutine(viewModel, die, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs a fresh copy and always returns unit, so callers cannot tell whether the row
        // changed.
        UpdateDieCoroutine coroutine = (UpdateDieCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume value is rethrown before the update, so the database is then left
        // unchanged.
        kotlin.ResultKt.throwOnFailure(result);
        ((DiceStoreImpl) viewModel.database).updateDie(die); //updates the existing Die in the Database
        return Unit.INSTANCE;
    }
}
