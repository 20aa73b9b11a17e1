package app.dice.editor;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.dice2.DiceData;
import store.DiceStoreImpl;

/** Coroutine that deletes a die from the database
 * @param viewModel the current view model holding the database.
 * @param die The die to delete.
 */
public final class DeleteDieCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DiceEditorViewModel viewModel;
    public final DiceData die;

    public DeleteDieCoroutine(DiceEditorViewModel viewModel, DiceData die, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.die = die;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DeleteDieCoroutine(viewModel, die, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs a fresh copy and always returns unit; no deletion result is passed back.
        DeleteDieCoroutine coroutine = (DeleteDieCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume value is rethrown before deletion, so the die is then left in place.
        kotlin.ResultKt.throwOnFailure(result);

        ((DiceStoreImpl) viewModel.database).deleteDie(die); // Delete selected Die from Database
        return Unit.INSTANCE;
    }
}
