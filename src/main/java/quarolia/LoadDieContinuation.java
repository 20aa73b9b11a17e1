package quarolia;

import app.dice2.DiceDatabase;
import store.DiceStoreImpl;

public final class LoadDieContinuation extends tb.i_2 implements yb.e_2 {

    public final QuaroLiaViewModel viewModel;
    public final long dieId;

    public LoadDieContinuation(QuaroLiaViewModel viewModel, long dieId, rb.e_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.dieId = dieId;
    }

    @Override
    public final rb.e_2 b(Object value, rb.e_2 continuation) {
        return new LoadDieContinuation(this.viewModel, this.dieId, continuation);
    }

    @Override
    public final Object h(Object scope, Object continuation) {
        // Builds a fresh copy tied to the given continuation and runs it at once with a unit
        // result.
        return ((LoadDieContinuation) this.b(scope, (rb.e_2) continuation)).n(ob.l_2.a);
    }

    @Override
    public final Object n(Object result) {
        // Rethrows if the resumed result carries a failure before touching the database.
        kotlin.ResultKt.throwOnFailure(result);
        DiceDatabase database = this.viewModel.database;
        long dieId = this.dieId;
        // Returns the loaded die as this task's result.
        return ((DiceStoreImpl) database).getDieById(dieId);
    }
}
