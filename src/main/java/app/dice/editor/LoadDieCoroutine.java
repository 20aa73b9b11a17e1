package app.dice.editor;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import store.DiceStoreImpl;

/** Coroutine that loads a die by its ID from the database
 * @param viewModel the current view model holding the database.
 * @param dieId The die ID of the currently viewed Die.
 * @return The die with the given ID
 */
public final class LoadDieCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DiceEditorViewModel viewModel;
    public final long dieId;

    public LoadDieCoroutine(DiceEditorViewModel viewModel, long dieId, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.dieId = dieId;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadDieCoroutine(viewModel, dieId, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh coroutine for the given completion and starts it with the unit value.
        return ((LoadDieCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resume value is a failure, before touching the database.
        kotlin.ResultKt.throwOnFailure(result);

        // The result is whatever getDieById returns for this ID; with editDie false no load is
        // started at all.
        return ((DiceStoreImpl) viewModel.database).getDieById(dieId); //Get the die from the database
    }
}
