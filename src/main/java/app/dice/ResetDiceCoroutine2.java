package app.dice;

/**
 * A coroutine body whose only work is to call DiceViewModel.playNoise on the given view model.
 */
public final class ResetDiceCoroutine2 extends tb.i_2 implements yb.e_2 {
    public final DiceViewModel viewModel;

    public ResetDiceCoroutine2(DiceViewModel viewModel, rb.e_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final rb.e_2 b(Object obj, rb.e_2 continuation) {
        // Each launch gets a fresh instance tied to its own continuation.
        return new ResetDiceCoroutine2(viewModel, continuation);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        ResetDiceCoroutine2 coroutine = (ResetDiceCoroutine2) b((pc.z_2) obj, (rb.e_2) obj2);
        ob.l_2 unit = ob.l_2.a;
        coroutine.n(unit);
        return unit;
    }

    @Override
    public final Object n(Object obj) {
        // This runs before playNoise, so the call happens only after the result passed in has been
        // checked.
        kotlin.ResultKt.throwOnFailure(obj);
        DiceViewModel.playNoise(viewModel);
        return ob.l_2.a;
    }
}
