/*
 * Returns the host activity's default ViewModel factory when invoked, so the fragment's view model
 * is built as the activity would build it.
 */
package com.pelvalix.dice_simulator_baw

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ViewModelFactorySupplier(private val fragment: Fragment) : () -> ViewModelProvider.Factory
{
	override fun invoke(): ViewModelProvider.Factory
	{
		return fragment.requireActivity().defaultViewModelProviderFactory
	}
}
