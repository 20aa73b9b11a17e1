/*
 * Runs a prepared Room query against the store's database and turns the cursor rows into a list of
 * dice or of bags, depending on kind. call delegates straight to read, so an instance can be given
 * to anything that accepts a Callable. Each read opens its own cursor, looks up the needed column
 * indexes by name, builds one object per row and closes the cursor in a finally block. The query
 * is released only in finalize, so a reader can run its query more than once.
 */
package app.dice2;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import store.DiceStoreImpl;

public final class DiceReader implements Callable {
    /**
     * Only its database field is used, as the target of every query.
     */
    public final DiceStoreImpl store;
    /**
     * The reader holds this query: it is not released after a read, only in finalize.
     */
    public final RoomSQLiteQuery query;
    // 0 and 1 read dice rows, any other value reads dice bag rows.
    public final int kind;

    /**
     * No query runs here; the work starts when call or read is invoked.
     */
    public DiceReader(DiceStoreImpl diceStoreImpl,RoomSQLiteQuery query,int kind) {
        super();
        this.kind = kind;
        this.store = diceStoreImpl;
        this.query = query;
    }

    /**
     * Returns a raw ArrayList of DiceData for kinds 0 and 1, and of DiceBagData for any other
     * kind. An empty result set gives an empty list.
     */
    public final ArrayList read() {
        switch (kind) {
            case 0:{
                // The null final argument means no cancellation signal is passed.
                Cursor cursor = DBUtil.query(this.store.database, this.query, false, null);
                try {
                    // Each lookup throws if the result lacks that column, so a dice query must
                    // select all 21 dice columns, for example with SELECT *.
                    int dieIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dieId");
                    int bagIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "insideBagID");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color");
                    int side1Index = CursorUtil.getColumnIndexOrThrow(cursor, "side1");
                    int side2Index = CursorUtil.getColumnIndexOrThrow(cursor, "side2");
                    int side3Index = CursorUtil.getColumnIndexOrThrow(cursor, "side3");
                    int side4Index = CursorUtil.getColumnIndexOrThrow(cursor, "side4");
                    int side5Index = CursorUtil.getColumnIndexOrThrow(cursor, "side5");
                    int side6Index = CursorUtil.getColumnIndexOrThrow(cursor, "side6");
                    int positionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "positionID");
                    int sidesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "numberOfSides");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int minIndex = CursorUtil.getColumnIndexOrThrow(cursor, "minValue");
                    int maxIndex = CursorUtil.getColumnIndexOrThrow(cursor, "maxValue");
                    int uri1Index = CursorUtil.getColumnIndexOrThrow(cursor, "uriSide1");
                    int uri2Index = CursorUtil.getColumnIndexOrThrow(cursor, "uriSide2");
                    int uri3Index = CursorUtil.getColumnIndexOrThrow(cursor, "uriSide3");
                    int uri4Index = CursorUtil.getColumnIndexOrThrow(cursor, "uriSide4");
                    int uri5Index = CursorUtil.getColumnIndexOrThrow(cursor, "uriSide5");
                    int uri6Index = CursorUtil.getColumnIndexOrThrow(cursor, "uriSide6");
                    // getCount sizes the list before the loop; with zero rows the loop never runs.
                    ArrayList list = new ArrayList(cursor.getCount());
                    while(cursor.moveToNext()) {
                        // A NULL in any text column comes back from getString as null and then
                        // fails the DiceData null check, which throws before the row is added. The
                        // maxValue column fills the Step field.
                        list.add(new DiceData(cursor.getLong(dieIdIndex), cursor.getLong(bagIdIndex), cursor.getString(nameIndex), cursor.getString(colorIndex), cursor.getString(side1Index), cursor.getString(side2Index), cursor.getString(side3Index), cursor.getString(side4Index), cursor.getString(side5Index), cursor.getString(side6Index), cursor.getInt(positionIndex), cursor.getInt(sidesIndex), cursor.getString(typeIndex), cursor.getInt(minIndex), cursor.getInt(maxIndex), cursor.getString(uri1Index), cursor.getString(uri2Index), cursor.getString(uri3Index), cursor.getString(uri4Index), cursor.getString(uri5Index), cursor.getString(uri6Index)));
                    }

                    return list;
                }
                finally {
                    // The cursor is closed even when a column lookup or a constructor check
                    // throws.
                    cursor.close();
                }


            }
            // This runs exactly the same steps as kind 0, so any difference between kinds 0 and 1
            // comes from the query passed in.
            case 1:{
                Cursor cursor = DBUtil.query(this.store.database, this.query, false, null);
                try {
                    int dieIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dieId");
                    int bagIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "insideBagID");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color");
                    int side1Index = CursorUtil.getColumnIndexOrThrow(cursor, "side1");
                    int side2Index = CursorUtil.getColumnIndexOrThrow(cursor, "side2");
                    int side3Index = CursorUtil.getColumnIndexOrThrow(cursor, "side3");
                    int side4Index = CursorUtil.getColumnIndexOrThrow(cursor, "side4");
                    int side5Index = CursorUtil.getColumnIndexOrThrow(cursor, "side5");
                    int side6Index = CursorUtil.getColumnIndexOrThrow(cursor, "side6");
                    int positionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "positionID");
                    int sidesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "numberOfSides");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int minIndex = CursorUtil.getColumnIndexOrThrow(cursor, "minValue");
                    int maxIndex = CursorUtil.getColumnIndexOrThrow(cursor, "maxValue");
                    int uri1Index = CursorUtil.getColumnIndexOrThrow(cursor, "uriSide1");
                    int uri2Index = CursorUtil.getColumnIndexOrThrow(cursor, "uriSide2");
                    int uri3Index = CursorUtil.getColumnIndexOrThrow(cursor, "uriSide3");
                    int uri4Index = CursorUtil.getColumnIndexOrThrow(cursor, "uriSide4");
                    int uri5Index = CursorUtil.getColumnIndexOrThrow(cursor, "uriSide5");
                    int uri6Index = CursorUtil.getColumnIndexOrThrow(cursor, "uriSide6");
                    ArrayList list = new ArrayList(cursor.getCount());
                    while(cursor.moveToNext()) {
                        list.add(new DiceData(cursor.getLong(dieIdIndex), cursor.getLong(bagIdIndex), cursor.getString(nameIndex), cursor.getString(colorIndex), cursor.getString(side1Index), cursor.getString(side2Index), cursor.getString(side3Index), cursor.getString(side4Index), cursor.getString(side5Index), cursor.getString(side6Index), cursor.getInt(positionIndex), cursor.getInt(sidesIndex), cursor.getString(typeIndex), cursor.getInt(minIndex), cursor.getInt(maxIndex), cursor.getString(uri1Index), cursor.getString(uri2Index), cursor.getString(uri3Index), cursor.getString(uri4Index), cursor.getString(uri5Index), cursor.getString(uri6Index)));
                    }

                    return list;
                }
                finally {
                    cursor.close();
                }


            }
            default:{
                // Bag queries follow the same open, map and close sequence, needing only three
                // columns.
                Cursor cursor = DBUtil.query(this.store.database, this.query, false, null);
                try {
                    // A bag query must select bagId, name and color, or these lookups throw.
                    int bagIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bagId");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color");
                    ArrayList list = new ArrayList(cursor.getCount());
                    while(cursor.moveToNext()) {
                        // A NULL name or color fails the DiceBagData constructor check.
                        list.add(new DiceBagData(cursor.getLong(bagIdIndex), cursor.getString(nameIndex), cursor.getString(colorIndex)));

                    }
                    return list;
                }finally {
                    cursor.close();

                }
            }
        }

    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                return read();
            case 1:
                return read();
            default:
                return read();
        }
    }


    @Override
    public final void finalize() {
        switch(this.kind) {
            case 0: {
                this.query.release();
                return;
            }
            case 1: {
                this.query.release();
                return;
            }
        }
        this.query.release();
    }

}
