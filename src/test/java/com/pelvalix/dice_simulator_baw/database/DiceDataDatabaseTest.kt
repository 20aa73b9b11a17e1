/*
 * Checks the DAO behind DiceDataDatabase.getInstance: ordering and the twelve-die cap on loose
 * dice, editing single dice, removeLast, clearing, and bags. Blocking DAO calls go through io,
 * which runs them on Dispatchers.IO while the test thread waits for the result. LiveData queries
 * are read through await, which keeps an observer attached so the query runs, and pumps the main
 * looper until a matching value arrives. Every table is cleared before each test.
 */
package com.pelvalix.dice_simulator_baw.database

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.dice2.DiceBagData
import app.dice2.DiceData
import app.dice2.DiceDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The dice and bags as the app stores them, through DiceDataDatabase.getInstance(application). */
@RunWith(RobolectricTestRunner::class)
class DiceDataDatabaseTest {
    /**
     * Set in openDatabase before each test.
     */
    private lateinit var dao: DiceDatabase

    @Before
    fun openDatabase() {
        val database = DiceDataDatabase.getInstance(RuntimeEnvironment.getApplication())
        dao = database.baseDao
        // Room refuses clearAllTables on the main thread, so it goes through io too.
        io { database.clearAllTables() }
    }

    // The blocking DAO functions may not run on the main thread, which runs the test.
    private fun <T> io(block: suspend () -> T): T = runBlocking { withContext(Dispatchers.IO) { block() } }

    /** Waits (running the main looper) until the live data holds a value that passes [ready]. */
    private fun <T> LiveData<T>.await(ready: (T) -> Boolean): T {
        val observer = Observer<T> {}
        // The empty observer makes the live data active; Room's live queries compute only while
        // observed.
        observeForever(observer)
        try {
            // This allows up to 500 passes with 10 ms sleeps, about 5 s. Each pass idles the main
            // looper so posted values arrive, and it returns the first value that passes ready.
            repeat(500) {
                ShadowLooper.idleMainLooper()
                value?.let { if (ready(it)) return it }
                Thread.sleep(10)
            }
            throw AssertionError("no matching value; last: $value")
        } finally {
            // The observer is removed on both return and throw.
            removeObserver(observer)
        }
    }

    /**
     * By default the die is loose (bag 0) and white.
     */
    private fun die(position: Int, bagId: Long = 0, color: String = "white") =
        DiceData().apply { positionId = position; insideBagId = bagId; this.color = color }

    @Test
    fun looseDiceComeOrderedByPositionAndAtMostTwelve() {
        io {
            // Fourteen loose dice are inserted in reverse position order, plus one bagged die at
            // position -1. The query yields positions 0 to 11 only, with the bagged die excluded
            // despite its lowest position and positions 12 and 13 cut off.
            for (position in 13 downTo 0) dao.addDie(die(position))
            dao.insertDie(die(-1, bagId = 5))
        }
        val dice = dao.getLooseDice().await { it.size == 12 }
        assertEquals((0..11).toList(), dice.map { it.positionId })
        assertEquals(setOf(0L), dice.map { it.insideBagId }.toSet())
    }

    @Test
    fun dieIsInsertedUpdatedDeletedAndRemovedLast() {
        io {
            dao.addDie(die(0, color = "red"))
            dao.insertDie(die(1, color = "blue"))
            dao.insertDie(die(2, color = "green"))
        }
        // The destructuring order follows positions 0, 1 and 2.
        val (red, blue, green) = dao.getLooseDice().await { it.size == 3 }
        assertEquals(listOf("red", "blue", "green"), listOf(red.color, blue.color, green.color))

        blue.color = "yellow"
        blue.Step = 3
        io { dao.updateDie(blue) }
        // The reloaded row must equal the edited object, so both color and Step are stored.
        assertEquals(blue, io { dao.getDieById(blue.dieId) })

        io { dao.deleteDie(red) }
        // A deleted id reads back as null.
        assertNull(io { dao.getDieById(red.dieId) })

        // The newest loose die goes; a newer die in a bag blocks removeLast.
        io { dao.removeLast() }
        // Blue (position 1) and green (position 2) were loose, and removeLast took green.
        assertEquals(listOf(blue), dao.getLooseDice().await { it.size == 1 })
        io { dao.insertDie(die(3, bagId = 7)); dao.removeLast() }
        assertEquals(listOf(blue), dao.getLooseDice().await { it.size == 1 })
        io { dao.removeDieById(blue.dieId) }
        dao.getLooseDice().await { it.isEmpty() }
    }

    @Test
    fun clearDiceRemovesLooseDiceOnly() {
        io {
            dao.addDie(die(0))
            dao.addDie(die(1))
            // This bagged die shares position 0 with a loose die, but clearDice leaves it.
            dao.insertDie(die(0, bagId = 4))
            dao.clearDice()
        }
        dao.getLooseDice().await { it.isEmpty() }
        // The first delivered value is accepted.
        assertEquals(1, dao.getDiceInBag(4).await { true }.size)
    }

    @Test
    fun bagsAreInsertedRenamedDeletedAndCleared() {
        io {
            dao.insertBag(DiceBagData(0, "first", "brown"))
            dao.insertBag(DiceBagData(0, "second", "brown"))
        }
        val (first, second) = dao.getAllBags().await { it.size == 2 }
        assertEquals(listOf("first", "second"), listOf(first.name, second.name))
        io {
            dao.insertDie(die(0, bagId = first.bagId, color = "red"))
            dao.insertDie(die(1, bagId = second.bagId, color = "blue"))
        }
        assertEquals(listOf("red"), dao.getDiceInBag(first.bagId).await { it.isNotEmpty() }.map { it.color })

        first.name = "renamed"
        io { dao.save(first) }
        // The wait is on the new name, since the first value delivered may still be the old row.
        assertEquals(first, dao.getBag(first.bagId).await { it?.name == "renamed" })

        io { dao.deleteDiceInBag(second.bagId); dao.deleteBag(second.bagId) }
        assertEquals(listOf(first), dao.getAllBags().await { it.size == 1 })
        dao.getDiceInBag(second.bagId).await { it.isEmpty() }

        io { dao.clearBags() }
        dao.getAllBags().await { it.isEmpty() }
    }
}
