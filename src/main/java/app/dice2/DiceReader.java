package app.dice2;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import store.DiceStoreImpl;

/**
 * Runs a prepared query and turns every row into an entity list; kind decides whether rows map to
 * dice or to dice bags.
 */
public final class DiceReader implements Callable {
    public final DiceStoreImpl holder;
    public final RoomSQLiteQuery query;
    // 0 and 1 read dice rows, any other value reads dice bag rows.
    public final int kind;

    public DiceReader(DiceStoreImpl diceStoreImpl,RoomSQLiteQuery sQuery,int kind) {
        super();
        this.kind = kind;
        this.holder = diceStoreImpl;
        this.query = sQuery;
    }

    public final ArrayList read() {
        // Cases 0 and 1 are identical; both expect the full diceData_table column set to be
        // present in the query result.
        switch (kind) {
            case 0:{
                Cursor stmt = DBUtil.query(this.holder.database, this.query, false, null);
                try {
                    int dieIdIndex = CursorUtil.getColumnIndexOrThrow(stmt, "dieId");
                    int bagIdIndex = CursorUtil.getColumnIndexOrThrow(stmt, "insideBagID");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(stmt, "name");
                    int colorIndex = CursorUtil.getColumnIndexOrThrow(stmt, "color");
                    int side1Index = CursorUtil.getColumnIndexOrThrow(stmt, "side1");
                    int side2Index = CursorUtil.getColumnIndexOrThrow(stmt, "side2");
                    int side3Index = CursorUtil.getColumnIndexOrThrow(stmt, "side3");
                    int side4Index = CursorUtil.getColumnIndexOrThrow(stmt, "side4");
                    int side5Index = CursorUtil.getColumnIndexOrThrow(stmt, "side5");
                    int side6Index = CursorUtil.getColumnIndexOrThrow(stmt, "side6");
                    int positionIndex = CursorUtil.getColumnIndexOrThrow(stmt, "positionID");
                    int sidesIndex = CursorUtil.getColumnIndexOrThrow(stmt, "numberOfSides");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(stmt, "type");
                    int minIndex = CursorUtil.getColumnIndexOrThrow(stmt, "minValue");
                    // maxValue feeds the Step field of DiceData, in the fifteenth constructor
                    // slot.
                    int maxIndex = CursorUtil.getColumnIndexOrThrow(stmt, "maxValue");
                    int uri1Index = CursorUtil.getColumnIndexOrThrow(stmt, "uriSide1");
                    int uri2Index = CursorUtil.getColumnIndexOrThrow(stmt, "uriSide2");
                    int uri3Index = CursorUtil.getColumnIndexOrThrow(stmt, "uriSide3");
                    int uri4Index = CursorUtil.getColumnIndexOrThrow(stmt, "uriSide4");
                    int uri5Index = CursorUtil.getColumnIndexOrThrow(stmt, "uriSide5");
                    int uri6Index = CursorUtil.getColumnIndexOrThrow(stmt, "uriSide6");
                    // The list is sized to the row count up front; an empty result gives an empty
                    // list, never null.
                    ArrayList list = new ArrayList(stmt.getCount());
                    while(stmt.moveToNext()) {
                        list.add(new DiceData(stmt.getLong(dieIdIndex), stmt.getLong(bagIdIndex), stmt.getString(nameIndex), stmt.getString(colorIndex), stmt.getString(side1Index), stmt.getString(side2Index), stmt.getString(side3Index), stmt.getString(side4Index), stmt.getString(side5Index), stmt.getString(side6Index), stmt.getInt(positionIndex), stmt.getInt(sidesIndex), stmt.getString(typeIndex), stmt.getInt(minIndex), stmt.getInt(maxIndex), stmt.getString(uri1Index), stmt.getString(uri2Index), stmt.getString(uri3Index), stmt.getString(uri4Index), stmt.getString(uri5Index), stmt.getString(uri6Index)));
                    }

                    return list;
                }
                finally {
                    // The cursor is closed even when a column lookup or a null string makes
                    // construction throw.
                    stmt.close();
                }


            }
            case 1:{
                Cursor stmt = DBUtil.query(this.holder.database, this.query, false, null);
                try {
                    int dieIdIndex = CursorUtil.getColumnIndexOrThrow(stmt, "dieId");
                    int bagIdIndex = CursorUtil.getColumnIndexOrThrow(stmt, "insideBagID");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(stmt, "name");
                    int colorIndex = CursorUtil.getColumnIndexOrThrow(stmt, "color");
                    int side1Index = CursorUtil.getColumnIndexOrThrow(stmt, "side1");
                    int side2Index = CursorUtil.getColumnIndexOrThrow(stmt, "side2");
                    int side3Index = CursorUtil.getColumnIndexOrThrow(stmt, "side3");
                    int side4Index = CursorUtil.getColumnIndexOrThrow(stmt, "side4");
                    int side5Index = CursorUtil.getColumnIndexOrThrow(stmt, "side5");
                    int side6Index = CursorUtil.getColumnIndexOrThrow(stmt, "side6");
                    int positionIndex = CursorUtil.getColumnIndexOrThrow(stmt, "positionID");
                    int sidesIndex = CursorUtil.getColumnIndexOrThrow(stmt, "numberOfSides");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(stmt, "type");
                    int minIndex = CursorUtil.getColumnIndexOrThrow(stmt, "minValue");
                    int maxIndex = CursorUtil.getColumnIndexOrThrow(stmt, "maxValue");
                    int uri1Index = CursorUtil.getColumnIndexOrThrow(stmt, "uriSide1");
                    int uri2Index = CursorUtil.getColumnIndexOrThrow(stmt, "uriSide2");
                    int uri3Index = CursorUtil.getColumnIndexOrThrow(stmt, "uriSide3");
                    int uri4Index = CursorUtil.getColumnIndexOrThrow(stmt, "uriSide4");
                    int uri5Index = CursorUtil.getColumnIndexOrThrow(stmt, "uriSide5");
                    int uri6Index = CursorUtil.getColumnIndexOrThrow(stmt, "uriSide6");
                    ArrayList list = new ArrayList(stmt.getCount());
                    while(stmt.moveToNext()) {
                        list.add(new DiceData(stmt.getLong(dieIdIndex), stmt.getLong(bagIdIndex), stmt.getString(nameIndex), stmt.getString(colorIndex), stmt.getString(side1Index), stmt.getString(side2Index), stmt.getString(side3Index), stmt.getString(side4Index), stmt.getString(side5Index), stmt.getString(side6Index), stmt.getInt(positionIndex), stmt.getInt(sidesIndex), stmt.getString(typeIndex), stmt.getInt(minIndex), stmt.getInt(maxIndex), stmt.getString(uri1Index), stmt.getString(uri2Index), stmt.getString(uri3Index), stmt.getString(uri4Index), stmt.getString(uri5Index), stmt.getString(uri6Index)));
                    }

                    return list;
                }
                finally {
                    stmt.close();
                }


            }
            default:{
                Cursor stmt = DBUtil.query(this.holder.database, this.query, false, null);
                try {
                    // Bag reads need only these three columns; a query missing any of them reaches
                    // here for every non-dice kind.
                    int bagIdIndex = CursorUtil.getColumnIndexOrThrow(stmt, "bagId");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(stmt, "name");
                    int colorIndex = CursorUtil.getColumnIndexOrThrow(stmt, "color");
                    ArrayList list = new ArrayList(stmt.getCount());
                    while(stmt.moveToNext()) {
                        list.add(new DiceBagData(stmt.getLong(bagIdIndex), stmt.getString(nameIndex), stmt.getString(colorIndex)));

                    }
                    return list;
                }finally {
                    stmt.close();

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
