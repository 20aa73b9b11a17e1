package app.dice;

import app.dice2.DiceData;
import continuation.Continuation;
import function.Function2;
import lambda.SuspendLambda;
import result.Unit;
import scope.CoroutineScope;
import store.DiceStoreImpl;
import util.CoroutineUtils;

/**
 * Coroutine body that writes one die through the view model's store, inserting it or updating its
 * row.
 */
public final class SaveDieJob extends SuspendLambda implements Function2 {
   public final DiceViewModel $diceRollViewModel;
   public final DiceData $die;

   public SaveDieJob(DiceViewModel diceRollViewModel, DiceData die, Continuation completion) {
      this.$diceRollViewModel = diceRollViewModel;
      this.$die = die;
      super(2, completion);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new SaveDieJob(this.$diceRollViewModel, this.$die, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      SaveDieJob job = (SaveDieJob) this.create((CoroutineScope) scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      // Runs the body directly and always returns Unit, whatever invokeSuspend gives back.
      job.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      // A failed prior result is rethrown before anything is written.
      CoroutineUtils.throwOnFailure($result);
      ((DiceStoreImpl) this.$diceRollViewModel.database).insertOrUpdateDie(this.$die);
      return Unit.INSTANCE;
   }
}
