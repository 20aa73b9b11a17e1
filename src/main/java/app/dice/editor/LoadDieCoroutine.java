package app.dice.editor;

import store.DiceStoreImpl;
import pc.z_2;

/** Coroutine that loads a die by its ID from the database
 * @param viewModel the current view model holding the database.
 * @param dieId The die ID of the currently viewed Die.
 * @return The die with the given ID
 */
public final class LoadDieCoroutine extends tb.i_2 implements yb.e_2 {
    public final DiceEditorViewModel viewModel;
    public final long dieId;

    public LoadDieCoroutine(DiceEditorViewModel viewModel, long dieId, rb.e_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.dieId = dieId;
    }

    @Override
    public final rb.e_2 b(Object value, rb.e_2 completion) {
        return new LoadDieCoroutine(viewModel, dieId, completion);
    }

    @Override
    public final Object h(Object p1, Object p2) {
        // Builds a fresh coroutine for the given completion and starts it with the unit value.
        return ((LoadDieCoroutine) b((z_2) p1, (rb.e_2) p2)).n(ob.l_2.a);
    }

    @Override
    public final Object n(Object result) {
        // Rethrows if the resume value is a failure, before touching the database.
        kotlin.ResultKt.throwOnFailure(result);

        // The result is whatever getDieById returns for this ID; with editDie false no load is
        // started at all.
        return ((DiceStoreImpl) viewModel.database).getDieById(dieId); //Get the die from the database
    }
}
