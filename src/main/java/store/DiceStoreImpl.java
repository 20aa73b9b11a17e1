/*
 * Implements the dice DAO. Each write runs in a Room transaction; each read builds a
 * RoomSQLiteQuery and hands it to a DiceReader of a given kind, and the LiveData readers are
 * registered with the invalidation tracker so they rerun when their table changes. Suspend methods
 * wrap a blocking step in inBackground, which moves it to Room's transaction executor. Deletes go
 * through delete, which picks one of seven prepared DeleteDiceQuery statements by index and binds
 * its arguments.
 */
package store;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.dice2.DeleteDiceQuery;
import app.dice2.DiceBagData;
import app.dice2.DiceData;
import app.dice2.DiceDatabase;
import app.dice2.DiceInsertAdapter;
import app.dice2.DiceReader;
import app.dice2.DiceUpdateAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * The DAO of DiceDataDatabase, built from the Room pieces in app.dice2: the adapters write rows
 * (kind 0 dice, 1 bags), DeleteDiceQuery runs the fixed deletes (by kind) and DiceReader reads rows
 * (kinds 0 and 1 dice, 2 bags), also as the query behind each LiveData.
 */
public final class DiceStoreImpl implements DiceDatabase {
    public final RoomDatabase database;
    private final DiceInsertAdapter insertDieAdapter;
    private final DiceInsertAdapter insertBagAdapter;
    private final DiceUpdateAdapter updateDieAdapter;
    private final DiceUpdateAdapter updateBagAdapter;
    /**
     * Index k holds the statement of kind k, from 0 to 6; each is built once in the constructor
     * and reused by every call.
     */
    private final DeleteDiceQuery[] deleteQueries = new DeleteDiceQuery[7];

    public DiceStoreImpl(RoomDatabase database) {
        this.database = database;
        this.insertDieAdapter = new DiceInsertAdapter(database, 0);
        this.insertBagAdapter = new DiceInsertAdapter(database, 1);
        this.updateDieAdapter = new DiceUpdateAdapter(database, 0);
        this.updateBagAdapter = new DiceUpdateAdapter(database, 1);
        for (int kind = 0; kind < deleteQueries.length; kind++) {
            deleteQueries[kind] = new DeleteDiceQuery(database, kind);
        }
    }

    private void delete(int kind, long... args) {
        DeleteDiceQuery query = deleteQueries[kind];
        // The acquired statement belongs to the shared query, so it is released in finally and
        // goes back to the query even when the delete throws.
        SupportSQLiteStatement statement = query.acquire();
        // Arguments bind from position 1: deleteBag binds its bagId at position 1, while clearBags
        // and removeLast bind none.
        for (int i = 0; i < args.length; i++) {
            statement.bindLong(i + 1, args[i]);
        }
        try {
            database.runInTransaction(() -> { statement.executeUpdateDelete(); });
        } finally {
            query.release(statement);
        }
    }

    // The suspend functions run their blocking twin on Room's transaction executor.
    private Object inBackground(Runnable body, Continuation<? super Unit> completion) {
        // The true flag runs the body inside a transaction. Called from Java, execute returns
        // either Unit or the coroutine suspension marker, and the caller is later resumed through
        // completion.
        return CoroutinesRoom.execute(database, true, () -> { body.run(); return Unit.INSTANCE; }, completion);
    }

    @Override
    public Object addDie(DiceData die, Continuation<? super Unit> completion) {
        return inBackground(() -> insertDie(die), completion);
    }

    @Override
    public void insertDie(DiceData die) {
        database.runInTransaction(() -> insertDieAdapter.insert(die));
    }

    @Override
    public void updateDie(DiceData die) {
        database.runInTransaction(() -> { updateDieAdapter.handle(die); });
    }

    @Override
    public void deleteDie(DiceData die) {
        delete(5, die.dieId);
    }

    @Override
    public void insertOrUpdateDie(DiceData die) {
        database.runInTransaction(() -> {
            // handle returns the number of rows it updated; 0 means no row has this die's id, so
            // the die is inserted instead, inside the same transaction.
            if (updateDieAdapter.handle(die) == 0) {
                insertDieAdapter.insert(die);
            }
        });
    }

    @Override
    public DiceData getDieById(long dieId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM diceData_table WHERE dieId = ?", 1);
        query.bindLong(1, dieId);
        // The reader releases the query when it is collected.
        List<DiceData> dice = new DiceReader(this, query, 1).read();
        // When no row matches, the result is null rather than an exception.
        return dice.isEmpty() ? null : dice.get(0);
    }

    @Override
    public Object removeDieById(long dieId, Continuation<? super Unit> completion) {
        return inBackground(() -> delete(5, dieId), completion);
    }

    @Override
    public Object removeLast(Continuation<? super Unit> completion) {
        return inBackground(() -> delete(6), completion);
    }

    @Override
    public Object clearDice(Continuation<? super Unit> completion) {
        return inBackground(() -> delete(3), completion);
    }

    @Override
    public LiveData<List<DiceData>> getLooseDice() {
        // Only dice with insideBagID 0 are returned, in positionID order and at most 12 of them;
        // the LiveData reruns the query whenever diceData_table changes.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from diceData_table WHERE insideBagID = 0 ORDER BY positionID ASC LIMIT 12", 0);
        return database.getInvalidationTracker().createLiveData(new String[] {"diceData_table"}, false, new DiceReader(this, query, 0));
    }

    @Override
    public LiveData<List<DiceData>> getDiceInBag(long bagId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM diceData_table WHERE insideBagID = ?", 1);
        // The bag id is bound once here, so each call returns a LiveData for one bag.
        query.bindLong(1, bagId);
        return database.getInvalidationTracker().createLiveData(new String[] {"diceData_table"}, false, new DiceReader(this, query, 1));
    }

    @Override
    public void deleteDiceInBag(long bagId) {
        delete(4, bagId);
    }

    @Override
    public Object insertBag(DiceBagData bag, Continuation<? super Unit> completion) {
        // The inner transaction nests inside the one that inBackground opens.
        return inBackground(() -> database.runInTransaction(() -> insertBagAdapter.insert(bag)), completion);
    }

    @Override
    public void save(DiceBagData bag) {
        database.runInTransaction(() -> { updateBagAdapter.handle(bag); });
    }

    @Override
    public LiveData<DiceBagData> getBag(long bagId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM diceBag_table WHERE bagId = ?", 1);
        query.bindLong(1, bagId);
        LiveData<List<DiceBagData>> bags = database.getInvalidationTracker().createLiveData(new String[] {"diceBag_table"}, false, new DiceReader(this, query, 2));
        // An id with no row maps to null, so observers of getBag see null when the bag is missing
        // or has been deleted.
        Function1<List<DiceBagData>, DiceBagData> first = list -> list.isEmpty() ? null : list.get(0);
        return Transformations.map(bags, first);
    }

    @Override
    public LiveData<List<DiceBagData>> getAllBags() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM diceBag_table", 0);
        return database.getInvalidationTracker().createLiveData(new String[] {"diceBag_table"}, false, new DiceReader(this, query, 2));
    }

    @Override
    public void deleteBag(long bagId) {
        // Kind 0, with bagId bound; DiceBagsFragment and DeleteBagClickListener call
        // deleteDiceInBag for the bag before this.
        delete(0, bagId);
    }

    @Override
    public void clearBags() {
        // Kind 1, which binds no arguments.
        delete(1);
    }
}
