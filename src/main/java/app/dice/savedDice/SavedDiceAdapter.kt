package app.dice.savedDice

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DieItemBinding
import app.dice2.DiceData
import callbacks.SavedDiceClickCallback
import com.pelvalix.dice_simulator_baw.R

/**
 * The dice of a bag, each as a list_item_die_v2 row: a tap on the die picture goes to
 * dieClickCallback, a tap on the row to editDieClickCallback and a long press to deleteDieClickCallback.
 */
class SavedDiceAdapter(
    diffCallback: SavedDiceDiffCallback,
    private val dieClickCallback: SavedDiceClickCallback,
    private val editDieClickCallback: SavedDiceClickCallback,
    private val deleteDieClickCallback: SavedDiceClickCallback
) : ListAdapter<DiceData, SavedDiceAdapter.ViewHolder>(diffCallback) {
    /**
     * Made on the first onCreateViewHolder and kept, so every row shares one view model and
     * dieClickEvent gets only one observer.
     */
    private var viewModel: SavedDiceViewModel? = null

    class ViewHolder(val binding: DieItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: DieItemBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.list_item_die_v2, parent, false)
        /**
         * Every row binds the bag's view model; die picture taps reach dieClickCallback through
         * its dieClickEvent, not through this adapter.
         */
        binding.setViewModel(viewModelOf(parent))
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val die = getItem(position)
        holder.binding.setDiceData(die)
        holder.binding.executePendingBindings()
        // Listeners are set again on every bind, so a recycled row acts on the die it shows now,
        // not the one it showed before.
        holder.binding.root.setOnClickListener { editDieClickCallback.onClick(die) }
        // Returning true consumes the long press, so no click follows it.
        holder.binding.root.setOnLongClickListener { deleteDieClickCallback.onClick(die); true }
    }

    /** The bag's view model, the one of the fragment that holds the list; its die taps come back here. */
    private fun viewModelOf(list: ViewGroup): SavedDiceViewModel = viewModel ?: ViewModelProvider(
        list.findViewTreeViewModelStoreOwner()!!
    )[SavedDiceViewModel::class.java].also { model ->
        viewModel = model
        // Both owners come from the list's view tree and throw if the list is not in one yet. An
        // id no longer in currentList is dropped.
        model.dieClickEvent.observe(list.findViewTreeLifecycleOwner()!!) { id ->
            currentList.firstOrNull { it.dieId == id }?.let { dieClickCallback.onClick(it) }
        }
    }
}
