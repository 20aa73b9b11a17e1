package app.dice;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * A coroutine body whose only work is to play the roll sound of the given view model.
 */
public final class PlayRollSoundJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DiceViewModel viewModel;

    public PlayRollSoundJob(DiceViewModel viewModel, Continuation continuation) {
        // An arity of 2 means the scope and the continuation.
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each launch gets a fresh instance tied to its own continuation.
        return new PlayRollSoundJob(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A fresh instance is made for each call, so the stored instance never runs itself.
        PlayRollSoundJob coroutine = (PlayRollSoundJob) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend never suspends, so its result is dropped and Unit is returned.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // This runs before the sound, so the call happens only after the result passed in has been
        // checked.
        kotlin.ResultKt.throwOnFailure(result);
        viewModel.playRollSound();
        return Unit.INSTANCE;
    }
}
