/*
 * Writes one die to the store through insertOrUpdateDie inside a coroutine launched by a
 * CoroutineScope. create copies the view model and die into a fresh instance for each run. invoke
 * runs the write and returns Unit.
 */
package app.dice;

import app.dice2.DiceData;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import store.DiceStoreImpl;

public final class SaveDieJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public final DiceViewModel viewModel;
   /**
    * The die to persist. It is carried into each copy made by create.
    */
   public final DiceData die;

   public SaveDieJob(DiceViewModel diceRollViewModel, DiceData die, Continuation completion) {
      super(2, completion);
      this.viewModel = diceRollViewModel;
      this.die = die;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new SaveDieJob(this.viewModel, this.die, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      SaveDieJob job = (SaveDieJob) this.create((CoroutineScope) scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      // invokeSuspend never suspends, so the write has finished by the time invoke returns.
      job.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows a failed resume result before touching the database.
      ResultKt.throwOnFailure(result);
      ((DiceStoreImpl) this.viewModel.database).insertOrUpdateDie(this.die);
      return Unit.INSTANCE;
   }
}
