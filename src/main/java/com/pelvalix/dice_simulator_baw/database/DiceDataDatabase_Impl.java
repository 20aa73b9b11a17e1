/*
 * Builds the SQLite side of DiceDataDatabase for Room. The open helper creates both tables on
 * first use, checks the stored schema identity, and starts the invalidation tracker on each open,
 * so LiveData queries over the two tables rerun after writes. getBaseDao hands out one
 * DiceStoreImpl, made on its first call.
 */
package com.pelvalix.dice_simulator_baw.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dice2.DiceDatabase;
import store.DiceStoreImpl;

/**
 * What Room's annotation processor would generate for DiceDataDatabase: the schema (version 1),
 * the tables the invalidation tracker watches and the DAO.
 */
public final class DiceDataDatabase_Impl extends DiceDataDatabase {
    /**
     * Volatile so that a DAO built by one thread is seen fully built by the others in getBaseDao's
     * unlocked check.
     */
    private volatile DiceStoreImpl dao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Every column but the id is NOT NULL, so each die row needs a value for all text
                // columns, including the six sides and the six URI columns.
                db.execSQL("CREATE TABLE IF NOT EXISTS `diceData_table` (`dieId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `insideBagID` INTEGER NOT NULL, `name` TEXT NOT NULL, `color` TEXT NOT NULL, `side1` TEXT NOT NULL, `side2` TEXT NOT NULL, `side3` TEXT NOT NULL, `side4` TEXT NOT NULL, `side5` TEXT NOT NULL, `side6` TEXT NOT NULL, `positionID` INTEGER NOT NULL, `numberOfSides` INTEGER NOT NULL, `type` TEXT NOT NULL, `minValue` INTEGER NOT NULL, `maxValue` INTEGER NOT NULL, `uriSide1` TEXT NOT NULL, `uriSide2` TEXT NOT NULL, `uriSide3` TEXT NOT NULL, `uriSide4` TEXT NOT NULL, `uriSide5` TEXT NOT NULL, `uriSide6` TEXT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `diceBag_table` (`bagId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `color` TEXT NOT NULL)");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `diceData_table`");
                db.execSQL("DROP TABLE IF EXISTS `diceBag_table`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The tracker must be set up on each open; without it, writes would not reach the
                // LiveData queries.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        };
        // Room stores this identity hash when it creates the database and compares it on every
        // open; a database holding a different hash fails to open.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(new RoomOpenHelper(configuration, delegate, "dice_data_1", "dice_data_1"))
                .build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only writes to these two table names notify the LiveData observers.
        return new InvalidationTracker(this, "diceData_table", "diceBag_table");
    }

    @Override
    public void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // Both deletes run in one transaction, so either both tables are emptied or neither is.
        runInTransaction(() -> {
            db.execSQL("DELETE FROM diceData_table");
            db.execSQL("DELETE FROM diceBag_table");
        });
    }

    @Override
    public DiceDatabase getBaseDao() {
        // The lock is taken only while no DAO exists yet; the second check stops two threads that
        // both saw null from building two DAOs.
        if (dao == null) {
            synchronized (this) {
                if (dao == null) {
                    dao = new DiceStoreImpl(this);
                }
            }
        }
        return dao;
    }
}
