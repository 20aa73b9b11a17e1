package app.dice.editor;

import app.dice2.DiceData;
import store.DiceStoreImpl;
import pc.z_2;

/** Coroutine that updates an existing die in the database
 * @param viewModel the current view model holding the database.
 * @param die The changed die.
 */
public final class UpdateDieCoroutine extends tb.i_2 implements yb.e_2 {
    public final DiceEditorViewModel viewModel;
    public final DiceData die;

    public UpdateDieCoroutine(DiceEditorViewModel viewModel, DiceData die, rb.e_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.die = die;
    }

    @Override
    public final rb.e_2 b(Object value, rb.e_2 completion) {
        return new UpdateDieCoroutine(viewModel, die, completion);
    }

    @Override
    public final Object h(Object p1, Object p2) {
        // Runs a fresh copy and always returns unit, so callers cannot tell whether the row
        // changed.
        UpdateDieCoroutine coroutine = (UpdateDieCoroutine) b((z_2) p1, (rb.e_2) p2);
        ob.l_2 unit = ob.l_2.a;
        coroutine.n(unit);
        return unit;
    }

    @Override
    public final Object n(Object result) {
        // A failed resume value is rethrown before the update, so the database is then left
        // unchanged.
        kotlin.ResultKt.throwOnFailure(result);
        ((DiceStoreImpl) viewModel.database).updateDie(die); //updates the existing Die in the Database
        return ob.l_2.a;
    }
}
