package quarolia;

import app.dice2.DiceData;
import app.dice2.DiceDatabase;
import store.DiceStoreImpl;

public final class DeleteDieContinuation extends tb.i_2 implements yb.e_2 {

    public final QuaroLiaViewModel viewModel;
    public final DiceData die;

    public DeleteDieContinuation(QuaroLiaViewModel viewModel, DiceData die, rb.e_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.die = die;
    }

    @Override
    public final rb.e_2 b(Object value, rb.e_2 continuation) {
        return new DeleteDieContinuation(this.viewModel, this.die, continuation);
    }

    @Override
    public final Object h(Object scope, Object continuation) {
        // Runs on a fresh copy so the instance stays reusable; the caller always receives unit,
        // not the store's result.
        DeleteDieContinuation task = (DeleteDieContinuation) this.b(scope, (rb.e_2) continuation);
        ob.l_2 unit = ob.l_2.a;
        task.n(unit);
        return unit;
    }

    @Override
    public final Object n(Object result) {
        // Rethrows a failed resume result before deleting.
        kotlin.ResultKt.throwOnFailure(result);
        DiceDatabase database = this.viewModel.database;
        DiceData die = this.die;
        ((DiceStoreImpl) database).deleteDie(die);
        return ob.l_2.a;
    }
}
