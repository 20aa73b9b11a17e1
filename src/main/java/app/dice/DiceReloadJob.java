/*
 * Loads the dice that sit outside any bag, up to twelve of them in positionID order, and returns
 * them as a list of DiceData. It is a coroutine body run through a CoroutineScope: create copies
 * the view model into a fresh instance tied to the continuation, and invoke runs invokeSuspend on
 * that copy straight away. The query goes through the Room database held by the view model's
 * store. invokeSuspend never suspends, so the list comes back as the coroutine's result in the
 * same call.
 */
package app.dice;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import app.dice2.DiceData;
import androidx.room.util.CursorUtil;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import store.DiceStoreImpl;

import java.util.ArrayList;

public final class DiceReloadJob extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Gives access to the store, through its database field. It is carried into every copy made by
    * create.
    */
   public final DiceViewModel diceRollViewModel;

   public DiceReloadJob(DiceViewModel diceRollViewModel, Continuation completion) {
      super(2, completion);
      this.diceRollViewModel = diceRollViewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new DiceReloadJob(this.diceRollViewModel, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // The copy has no suspension point, so whatever invokeSuspend returns, here the loaded list,
      // is returned directly.
      return ((DiceReloadJob) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the coroutine was resumed with a failure, before any database work starts.
      ResultKt.throwOnFailure(result);
      DiceStoreImpl diceStore = (DiceStoreImpl) this.diceRollViewModel.database;
      // The SQL has no placeholders, so zero bind arguments are requested. LIMIT 12 caps the
      // result, so a table with 20 loose dice still yields only the first 12 by positionID.
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * from diceData_table WHERE insideBagID = 0 ORDER BY positionID ASC LIMIT 12", 0);
      // Room throws here when called on the main thread, unless the database was built to allow
      // main-thread queries.
      diceStore.database.assertNotMainThread();
      Cursor cursor = DBUtil.query(diceStore.database, statement, false, null);
      ArrayList list;
      try {
         // Column positions are looked up by name once, before the row loop. If any named column
         // is missing from the result, an IllegalArgumentException is thrown inside the try, and
         // the finally still closes the cursor.
         int colDieId = CursorUtil.getColumnIndexOrThrow(cursor, "dieId");
         int colInsideBagId = CursorUtil.getColumnIndexOrThrow(cursor, "insideBagID");
         int colName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
         int colColor = CursorUtil.getColumnIndexOrThrow(cursor, "color");
         int colSide1 = CursorUtil.getColumnIndexOrThrow(cursor, "side1");
         int colSide2 = CursorUtil.getColumnIndexOrThrow(cursor, "side2");
         int colSide3 = CursorUtil.getColumnIndexOrThrow(cursor, "side3");
         int colSide4 = CursorUtil.getColumnIndexOrThrow(cursor, "side4");
         int colSide5 = CursorUtil.getColumnIndexOrThrow(cursor, "side5");
         int colSide6 = CursorUtil.getColumnIndexOrThrow(cursor, "side6");
         int colPositionId = CursorUtil.getColumnIndexOrThrow(cursor, "positionID");
         int colNumberOfSides = CursorUtil.getColumnIndexOrThrow(cursor, "numberOfSides");
         int colType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
         int colMinValue = CursorUtil.getColumnIndexOrThrow(cursor, "minValue");
         int colMaxValue = CursorUtil.getColumnIndexOrThrow(cursor, "maxValue");
         int colUriSide1 = CursorUtil.getColumnIndexOrThrow(cursor, "uriSide1");
         int colUriSide2 = CursorUtil.getColumnIndexOrThrow(cursor, "uriSide2");
         int colUriSide3 = CursorUtil.getColumnIndexOrThrow(cursor, "uriSide3");
         int colUriSide4 = CursorUtil.getColumnIndexOrThrow(cursor, "uriSide4");
         int colUriSide5 = CursorUtil.getColumnIndexOrThrow(cursor, "uriSide5");
         int colUriSide6 = CursorUtil.getColumnIndexOrThrow(cursor, "uriSide6");
         // Sized to the row count, which is at most 12 because of the LIMIT.
         list = new ArrayList<>(cursor.getCount());

         while (cursor.moveToNext()) {
            // The DiceData constructor takes these values in exactly this order, so any change to
            // the entity's fields must be matched here. Text columns that hold SQL NULL come back
            // as null strings.
            list.add(new DiceData(cursor.getLong(colDieId), cursor.getLong(colInsideBagId), cursor.getString(colName), cursor.getString(colColor), cursor.getString(colSide1), cursor.getString(colSide2), cursor.getString(colSide3), cursor.getString(colSide4), cursor.getString(colSide5), cursor.getString(colSide6), cursor.getInt(colPositionId), cursor.getInt(colNumberOfSides), cursor.getString(colType), cursor.getInt(colMinValue), cursor.getInt(colMaxValue), cursor.getString(colUriSide1), cursor.getString(colUriSide2), cursor.getString(colUriSide3), cursor.getString(colUriSide4), cursor.getString(colUriSide5), cursor.getString(colUriSide6)));
         }
      } finally {
         // Both the cursor and the pooled query object are released whether the mapping succeeds
         // or throws, so a failed load leaks neither.
         cursor.close();
         statement.release();
      }

      // An empty table gives an empty list, not null.
      return list;
   }
}
