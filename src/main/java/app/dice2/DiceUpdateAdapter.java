/*
 * Prepares and binds Room update statements for dice or bag rows, chosen by kind, with each row
 * matched by the entity's own id. The SQL from createQuery and the bindings in bind must keep the
 * same placeholder order. In both, the last placeholder repeats the id for the WHERE clause.
 */
package app.dice2;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DiceUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    // 0 updates dice rows, any other value updates dice bag rows.
    public final int kind;
    public DiceUpdateAdapter(RoomDatabase database,int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                // Every column is rewritten, including the key. Because the same id fills both SET
                // and WHERE, the key stays unchanged. If no row has that id, nothing is updated.
                return "UPDATE OR ABORT `diceData_table` SET `dieId` = ?,`insideBagID` = ?,`name` = ?,`color` = ?,`side1` = ?,`side2` = ?,`side3` = ?,`side4` = ?,`side5` = ?,`side6` = ?,`positionID` = ?,`numberOfSides` = ?,`type` = ?,`minValue` = ?,`maxValue` = ?,`uriSide1` = ?,`uriSide2` = ?,`uriSide3` = ?,`uriSide4` = ?,`uriSide5` = ?,`uriSide6` = ? WHERE `dieId` = ?";
            default:
                return "UPDATE OR ABORT `diceBag_table` SET `bagId` = ?,`name` = ?,`color` = ? WHERE `bagId` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement sqLiteStatement, Object entity) {
        switch (kind) {
            case 0:{
                DiceData data = (DiceData) entity;
                // The entity's id fills placeholder 1 in SET, and it is repeated in the WHERE
                // clause.
                sqLiteStatement.bindLong(1, data.dieId);
                sqLiteStatement.bindLong(2, data.insideBagId);
                sqLiteStatement.bindString(3, data.name);
                sqLiteStatement.bindString(4, data.color);
                sqLiteStatement.bindString(5, data.side1);
                sqLiteStatement.bindString(6, data.side2);
                sqLiteStatement.bindString(7, data.side3);
                sqLiteStatement.bindString(8, data.side4);
                sqLiteStatement.bindString(9, data.side5);
                sqLiteStatement.bindString(10, data.side6);
                sqLiteStatement.bindLong(11, data.positionId);
                sqLiteStatement.bindLong(12, data.numberOfSides);
                sqLiteStatement.bindString(13, data.type);
                sqLiteStatement.bindLong(14, data.minValue);
                // Step fills placeholder 15, which is the maxValue column.
                sqLiteStatement.bindLong(15, data.Step);
                sqLiteStatement.bindString(16, data.uriSide1);
                sqLiteStatement.bindString(17, data.uriSide2);
                sqLiteStatement.bindString(18, data.uriSide3);
                sqLiteStatement.bindString(19, data.uriSide4);
                sqLiteStatement.bindString(20, data.uriSide5);
                sqLiteStatement.bindString(21, data.uriSide6);
                // Placeholder 22 is the WHERE key. For example, a die with dieId 7 runs SET dieId
                // = 7 … WHERE dieId = 7.
                sqLiteStatement.bindLong(22, data.dieId);
                return;
            }
            default:{
                DiceBagData bag = (DiceBagData) entity;
                sqLiteStatement.bindLong(1, bag.bagId);
                sqLiteStatement.bindString(2, bag.name);
                sqLiteStatement.bindString(3, bag.color);
                // Placeholder 4 is the WHERE key. A bag with id 3 therefore updates only the row
                // whose bagId is 3, and keeps that id.
                sqLiteStatement.bindLong(4, bag.bagId);
            }
        }

    }
}
