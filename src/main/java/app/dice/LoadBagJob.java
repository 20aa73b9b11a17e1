package app.dice;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import store.DiceStoreImpl;

/**
 * Coroutine body that returns the bag with the highest bagId, or null when the bag table is empty.
 */
public final class LoadBagJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public final DiceViewModel diceRollViewModel;

   public LoadBagJob(DiceViewModel diceRollViewModel, Continuation completion) {
      super(2, completion);
      this.diceRollViewModel = diceRollViewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new LoadBagJob(this.diceRollViewModel, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((LoadBagJob) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      ResultKt.throwOnFailure($result);
      DiceStoreImpl diceStore = (DiceStoreImpl) this.diceRollViewModel.database;
      return diceStore.getNewestBag();
   }
}
