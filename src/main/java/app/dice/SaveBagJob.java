/*
 * Coroutine body that writes one dice bag through the view model's store. invoke builds an
 * instance through create and runs it at once. invokeSuspend performs the save as a plain call and
 * completes with Unit.
 */
package app.dice;

import app.dice2.DiceBagData;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import store.DiceStoreImpl;

public final class SaveBagJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DiceBagData bag;
    public final DiceViewModel viewModel;

    public SaveBagJob(DiceViewModel diceViewModel, DiceBagData diceBagData, Continuation continuation) {
        super(2, continuation);
        this.viewModel = diceViewModel;
        this.bag = diceBagData;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each launch gets a fresh instance carrying the same view model and bag.
        return new SaveBagJob(this.viewModel, this.bag, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SaveBagJob) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, so nothing is saved in that case.
        ResultKt.throwOnFailure(result);
        // The store field is cast to DiceStoreImpl, so any other implementation held there would
        // throw ClassCastException.
        DiceBagData bag = this.bag;
        ((DiceStoreImpl) this.viewModel.database).save(bag);
        return Unit.INSTANCE;
    }
}
