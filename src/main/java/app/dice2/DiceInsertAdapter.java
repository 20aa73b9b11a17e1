/*
 * Prepares and binds Room insert statements for either dice rows or bag rows, chosen by kind.
 * createQuery gives the SQL, and bind fills its placeholders from one entity in the same column
 * order. The two switches must stay aligned, or values land in the wrong columns.
 */
package app.dice2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DiceInsertAdapter extends EntityInsertionAdapter {

    // 0 inserts dice rows, any other value inserts dice bag rows.
    public final int kind;
    public DiceInsertAdapter(RoomDatabase database,int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                // nullif(?, 0) turns an id of 0 into SQL NULL, so the database supplies the key. A
                // nonzero id is inserted as given. Under OR ABORT, a constraint clash aborts the
                // statement.
                return "INSERT OR ABORT INTO `diceData_table` (`dieId`,`insideBagID`,`name`,`color`,`side1`,`side2`,`side3`,`side4`,`side5`,`side6`,`positionID`,`numberOfSides`,`type`,`minValue`,`maxValue`,`uriSide1`,`uriSide2`,`uriSide3`,`uriSide4`,`uriSide5`,`uriSide6`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR ABORT INTO `diceBag_table` (`bagId`,`name`,`color`) VALUES (nullif(?, 0),?,?)";
        }
    }



    @Override
    public final void bind(SupportSQLiteStatement sqLiteStatement, Object entity) {
        switch (kind) {
            case 0:{
                DiceData data = (DiceData) entity;
                // A dieId of 0 here pairs with nullif in the query and requests a new key.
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
                return;
            }
            default:{
                DiceBagData bag = (DiceBagData) entity;
                // As with dice, a bagId of 0 asks the database to assign the id.
                sqLiteStatement.bindLong(1, bag.bagId);
                sqLiteStatement.bindString(2, bag.name);
                sqLiteStatement.bindString(3, bag.color);
            }
        }


    }
}
