package com.pelvalix.dice_simulator_baw.database

import android.app.Application
import androidx.room.Room
import androidx.room.RoomDatabase
import app.dice2.DiceDatabase

/**
 * The app's Room database with the tables diceData_table (DiceData) and diceBag_table (DiceBagData);
 * one instance per process. Room finds its implementation, DiceDataDatabase_Impl, by name.
 */
abstract class DiceDataDatabase : RoomDatabase() {
    /**
     * Room fills this with DiceDataDatabase_Impl.getBaseDao.
     */
    abstract val baseDao: DiceDatabase

    companion object {
        @Volatile
        private var INSTANCE: DiceDataDatabase? = null

        @JvmStatic
        fun getInstance(application: Application): DiceDataDatabase {
            // Every call takes the lock: the first call builds the database and later calls return
            // it, so there is one per process.
            synchronized(this) {
                var instance = INSTANCE
                if (instance == null) {
                    // The name of the database file; a different name opens a new, empty database.
                    instance = Room.databaseBuilder(application, DiceDataDatabase::class.java, "dice_data_database").build()
                    INSTANCE = instance
                }
                return instance
            }
        }
    }
}
