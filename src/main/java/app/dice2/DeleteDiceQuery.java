/*
 * Supplies one of seven fixed SQL delete statements to a Room shared statement, chosen by kind
 * when createQuery runs. Kinds 0, 4 and 5 each carry one placeholder that the caller binds before
 * executing. Kind 3 and the default kind act only on dice rows whose bag id is 0.
 */
package app.dice2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteDiceQuery extends SharedSQLiteStatement {
    // Selects which delete statement this instance prepares.
    public final int kind;
    public DeleteDiceQuery(RoomDatabase database,int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                return "DELETE FROM diceBag_table WHERE bagId = ?";
            case 1:
                return "DELETE FROM diceBag_table";
            case 2:
                return "DELETE FROM diceData_table";
            case 3:
                return "DELETE FROM diceData_table WHERE insideBagID = 0";
            case 4:
                return "DELETE FROM diceData_table WHERE insideBagID = ?";
            case 5:
                return "DELETE FROM diceData_table WHERE dieId = ?";
            // Any kind outside 0 to 5 lands here and removes at most one row: the die with the
            // highest dieId, and only if its insideBagID is 0. If that die has another bag id,
            // nothing is deleted.
            default:
                return "DELETE FROM diceData_table WHERE (dieId = (SELECT MAX(dieId) FROM diceData_table) AND insideBagID = 0)";
        }
    }
}
