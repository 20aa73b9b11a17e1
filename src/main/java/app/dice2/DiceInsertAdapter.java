package app.dice2;

import c5.i_2;

import y4.e_2;
import y4.z_2;

/**
 * Binds and runs inserts; kind 0 targets dice and every other value targets bags, so the bound
 * entity must match that kind or the cast fails.
 */
public final class DiceInsertAdapter extends e_2 {

    // 0 inserts dice rows, any other value inserts dice bag rows.
    public final int kind;
    public DiceInsertAdapter(z_2 database,int kind) {
        super(database, 1);
        this.kind = kind;
    }

    @Override
    public final String d() {
        switch (kind) {
            case 0:
                // nullif turns an id of 0 into NULL, which lets the table assign a fresh id;
                // entities built with the default id 0 therefore get a generated key.
                return "INSERT OR ABORT INTO `diceData_table` (`dieId`,`insideBagID`,`name`,`color`,`side1`,`side2`,`side3`,`side4`,`side5`,`side6`,`positionID`,`numberOfSides`,`type`,`minValue`,`maxValue`,`uriSide1`,`uriSide2`,`uriSide3`,`uriSide4`,`uriSide5`,`uriSide6`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR ABORT INTO `diceBag_table` (`bagId`,`name`,`color`) VALUES (nullif(?, 0),?,?)";
        }
    }



    @Override
    public final void g(i_2 sqLiteStatement, Object entity) {
        switch (kind) {
            case 0:{
                DiceData data = (DiceData) entity;
                // Bind indexes must follow the column order in the statement text; index 15
                // carries Step into maxValue.
                sqLiteStatement.q(data.dieId, 1);
                sqLiteStatement.q(data.insideBagId, 2);
                sqLiteStatement.j(3, data.name);
                sqLiteStatement.j(4, data.color);
                sqLiteStatement.j(5, data.side1);
                sqLiteStatement.j(6, data.side2);
                sqLiteStatement.j(7, data.side3);
                sqLiteStatement.j(8, data.side4);
                sqLiteStatement.j(9, data.side5);
                sqLiteStatement.j(10, data.side6);
                sqLiteStatement.q(data.positionId, 11);
                sqLiteStatement.q(data.numberOfSides, 12);
                sqLiteStatement.j(13, data.type);
                sqLiteStatement.q(data.minValue, 14);
                sqLiteStatement.q(data.Step, 15);
                sqLiteStatement.j(16, data.uriSide1);
                sqLiteStatement.j(17, data.uriSide2);
                sqLiteStatement.j(18, data.uriSide3);
                sqLiteStatement.j(19, data.uriSide4);
                sqLiteStatement.j(20, data.uriSide5);
                sqLiteStatement.j(21, data.uriSide6);
                return;
            }
            default:{
                DiceBagData bag = (DiceBagData) entity;
                sqLiteStatement.q(bag.bagId, 1);
                sqLiteStatement.j(2, bag.name);
                sqLiteStatement.j(3, bag.color);
            }
        }


    }
}
