package app.dice;

import android.database.Cursor;

import app.dice2.DiceBagData;
import continuation.Continuation;
import cursor.ProgressAnimations;
import function.Function2;
import lambda.SuspendLambda;
import query.RangesKt;
import result.Unit;
import scope.CoroutineScope;
import sql.SqlDatabase;
import sql.SqlQuery;
import store.DiceStoreImpl;
import util.CoroutineUtils;

/**
 * Coroutine body that returns the bag with the highest bagId, or null when the bag table is empty.
 */
public final class LoadBagJob extends SuspendLambda implements Function2 {
   public final DiceViewModel diceRollViewModel;

   public LoadBagJob(DiceViewModel diceRollViewModel, Continuation completion) {
      this.diceRollViewModel = diceRollViewModel;
      super(2, completion);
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
      CoroutineUtils.throwOnFailure($result);
      DiceStoreImpl diceStore = (DiceStoreImpl) this.diceRollViewModel.database;
      // Sorting bagId in descending order and keeping one row yields the largest id only.
      SqlQuery statement = SqlQuery.acquire(0, "SELECT * FROM diceBag_table ORDER BY bagId DESC LIMIT 1");
      ((SqlDatabase) diceStore.roomDatabase).assertNotMainThread();
      Cursor cursor = RangesKt.query((SqlDatabase) diceStore.roomDatabase, statement);
      DiceBagData bagData;
      try {
         int colBagId = ProgressAnimations.getColumnIndexOrThrow(cursor, "bagId");
         int colName = ProgressAnimations.getColumnIndexOrThrow(cursor, "name");
         int colColor = ProgressAnimations.getColumnIndexOrThrow(cursor, "color");
         // moveToFirst is false when there are no rows, which gives null instead of an exception.
         if (cursor.moveToFirst()) {
            bagData = new DiceBagData(cursor.getLong(colBagId), cursor.getString(colName), cursor.getString(colColor));
         } else {
            bagData = null;
         }
      } finally {
         // Released even if a lookup or read throws.
         cursor.close();
         statement.release();
      }

      return bagData;
   }
}
