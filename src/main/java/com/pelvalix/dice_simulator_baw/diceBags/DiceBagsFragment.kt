/*
 * Shows every saved bag in a list and lets the user create bags or clear them all. onCreateView
 * wires one adapter to the DAO's getAllBags LiveData, so each insert or delete in the bag table
 * refreshes the list with no further code. The two buttons write through the same DAO on
 * coroutines bound to the view's lifecycle. Tapping a row navigates to the saved dice screen with
 * the bag's id as the "bagID" argument.
 */
package com.pelvalix.dice_simulator_baw.diceBags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BagsBinding
import app.databinding.BagItemBinding
import app.dice2.DiceBagData
import com.pelvalix.dice_simulator_baw.R
import com.pelvalix.dice_simulator_baw.database.DiceDataDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The list of bags: a tap opens a bag's dice; the buttons create a bag and clear all bags.
 */
class DiceBagsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: BagsBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_dice_bags, group, false)
        // The per-process database, so this DAO shares its invalidation tracker with the other
        // screens.
        val dao = DiceDataDatabase.getInstance(requireActivity().application).baseDao
        val adapter = BagAdapter { bag ->
            findNavController().navigate(R.id.action_diceBagsFragment_to_savedDiceFragment, Bundle().apply { putLong("bagID", bag.bagId) })
        }
        val list = binding.root.findViewById<RecyclerView>(R.id.bags_list)!!
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        // Observed with the view's lifecycle, so updates stop once the view is destroyed.
        dao.getAllBags().observe(viewLifecycleOwner) { adapter.submitList(it) }
        binding.root.findViewById<View>(R.id.button_create_bag)!!.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                // insertBag suspends while Room writes on its transaction executor, so launching
                // on the main thread is enough here. The new bag is brown and has the default
                // name.
                dao.insertBag(DiceBagData(0, getString(R.string.default_bag_name), "brown"))
            }
        }
        binding.root.findViewById<View>(R.id.button_clear_bags)!!.setOnClickListener {
            // Read at click time: dice are deleted only for the bags that were in the list then,
            // and only afterwards are all bag rows cleared.
            val bags = adapter.currentList
            viewLifecycleOwner.lifecycleScope.launch {
                // deleteDiceInBag and clearBags are blocking calls, hence the IO dispatcher.
                withContext(Dispatchers.IO) {
                    bags.forEach { dao.deleteDiceInBag(it.bagId) }
                    dao.clearBags()
                }
            }
        }
        return binding.root
    }

    private class BagAdapter(private val onOpen: (DiceBagData) -> Unit) :
        ListAdapter<DiceBagData, BagAdapter.ViewHolder>(object : DiffUtil.ItemCallback<DiceBagData>() {
            /**
             * Rows are matched by bagId, so a renamed bag is redrawn in place instead of being
             * removed and added again; contents are compared with equals.
             */
            override fun areItemsTheSame(oldItem: DiceBagData, newItem: DiceBagData) = oldItem.bagId == newItem.bagId
            override fun areContentsTheSame(oldItem: DiceBagData, newItem: DiceBagData) = oldItem == newItem
        }) {
        class ViewHolder(val binding: BagItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.list_item_bag, parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val bag = getItem(position)
            holder.binding.bagItemName.text = bag.name
            /**
             * The lambda captures the bag bound at this position, so a reused holder opens the bag
             * it now shows.
             */
            holder.binding.root.setOnClickListener { onOpen(bag) }
        }
    }
}
