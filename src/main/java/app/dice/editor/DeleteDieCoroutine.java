package app.dice.editor;

import app.dice2.DiceData;
import store.DiceStoreImpl;
import pc.z_2;

/** Coroutine that deletes a die from the database
 * @param viewModel the current view model holding the database.
 * @param die The die to delete.
 */
public final class DeleteDieCoroutine extends tb.i_2 implements yb.e_2 {
    public final DiceEditorViewModel viewModel;
    public final DiceData die;

    public DeleteDieCoroutine(DiceEditorViewModel viewModel, DiceData die, rb.e_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.die = die;
    }

    @Override
    public final rb.e_2 b(Object value, rb.e_2 completion) {
        return new DeleteDieCoroutine(viewModel, die, completion);
    }

    @Override
    public final Object h(Object p1, Object p2) {
        // Runs a fresh copy and always returns unit; no deletion result is passed back.
        DeleteDieCoroutine coroutine = (DeleteDieCoroutine) b((z_2) p1, (rb.e_2) p2);
        ob.l_2 unit = ob.l_2.a;
        coroutine.n(unit);
        return unit;
    }

    @Override
    public final Object n(Object result) {
        // A failed resume value is rethrown before deletion, so the die is then left in place.
        kotlin.ResultKt.throwOnFailure(result);

        ((DiceStoreImpl) viewModel.database).deleteDie(die); // Delete selected Die from Database
        return ob.l_2.a;
    }
}
