/*
 * Fetches the bag with the highest bagId from the bag table as a DiceBagData, or null when the
 * table is empty. It follows the same create, invoke, invokeSuspend coroutine shape as the dice
 * reload job and returns its result synchronously.
 */
package app.dice;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import app.dice2.DiceBagData;
import androidx.room.util.CursorUtil;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import store.DiceStoreImpl;

public final class LoadBagJob extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Gives access to the store's Room database.
    */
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
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      DiceStoreImpl diceStore = (DiceStoreImpl) this.diceRollViewModel.database;
      // DESC with LIMIT 1 picks the newest bag by id. For example, with ids 1, 4 and 7, only bag 7
      // is read.
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM diceBag_table ORDER BY bagId DESC LIMIT 1", 0);
      // Room throws here on the main thread, unless main-thread queries are allowed.
      diceStore.database.assertNotMainThread();
      Cursor cursor = DBUtil.query(diceStore.database, statement, false, null);
      DiceBagData bagData;
      try {
         int colBagId = CursorUtil.getColumnIndexOrThrow(cursor, "bagId");
         int colName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
         int colColor = CursorUtil.getColumnIndexOrThrow(cursor, "color");
         // moveToFirst is false for an empty result, which is why this returns null instead of
         // throwing.
         if (cursor.moveToFirst()) {
            bagData = new DiceBagData(cursor.getLong(colBagId), cursor.getString(colName), cursor.getString(colColor));
         } else {
            bagData = null;
         }
      } finally {
         // Released on both the success and the exception path.
         cursor.close();
         statement.release();
      }

      return bagData;
   }
}
