/*
 * Coroutine body that looks up one die by id. It holds the view model and the id and, when run,
 * returns whatever getDieById on the view model's database, cast to DiceStoreImpl, yields for that
 * id.
 */
package quarolia;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.dice2.DiceDatabase;
import store.DiceStoreImpl;

public final class LoadDieContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final NsidedDiceEditorViewModel viewModel;
    public final long dieId;

    public LoadDieContinuation(NsidedDiceEditorViewModel viewModel, long dieId, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.dieId = dieId;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadDieContinuation(this.viewModel, this.dieId, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Unlike the delete and insert bodies, the body's result is returned as is, so the caller
        // gets the lookup result.
        return ((LoadDieContinuation) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed Result before the lookup; Unit passes through.
        kotlin.ResultKt.throwOnFailure(result);
        DiceDatabase database = this.viewModel.database;
        long dieId = this.dieId;
        return ((DiceStoreImpl) database).getDieById(dieId);
    }
}
