/*
 * Returns the host activity's ViewModelStore when invoked, so the view model lives with the
 * activity.
 */
package com.pelvalix.dice_simulator_baw

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreSupplier(private val fragment: Fragment) : () -> ViewModelStore
{
	override fun invoke(): ViewModelStore
	{
		return fragment.requireActivity().viewModelStore
	}
}
