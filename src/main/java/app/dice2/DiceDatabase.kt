package app.dice2

import androidx.lifecycle.LiveData

/**
 * The DAO of DiceDataDatabase (implemented by store.DiceStoreImpl). Loose dice are the dice on the
 * roll screen (insideBagId 0); the others belong to the bag whose bagId they hold.
 * The plain functions block and must run off the main thread.
 */
interface DiceDatabase {
    suspend fun addDie(die: DiceData)
    fun insertDie(die: DiceData)
    fun updateDie(die: DiceData)
    fun deleteDie(die: DiceData)
    fun insertOrUpdateDie(die: DiceData)
    fun getDieById(dieId: Long): DiceData?
    suspend fun removeDieById(dieId: Long)
    suspend fun removeLast()
    // Removes the loose dice only.
    suspend fun clearDice()
    // At most 12 loose dice, in positionId order.
    fun getLooseDice(): LiveData<List<DiceData>>
    fun getDiceInBag(bagId: Long): LiveData<List<DiceData>>
    /**
     * DiceBagsFragment calls this for each bag before clearBags, so no dice keep the id of a bag
     * that is gone.
     */
    fun deleteDiceInBag(bagId: Long)

    /**
     * Suspends, so addBag and DiceBagsFragment call it directly from main-thread coroutines.
     */
    suspend fun insertBag(bag: DiceBagData)
    // Writes a changed bag (its name or colour) to its row.
    fun save(bag: DiceBagData)
    fun getBag(bagId: Long): LiveData<DiceBagData?>
    fun getAllBags(): LiveData<List<DiceBagData>>
    fun deleteBag(bagId: Long)
    fun clearBags()
}
