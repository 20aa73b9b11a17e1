/*
 * Supplies the host activity's ViewModelStore as a no-argument Kotlin function, so view models
 * kept there are scoped to the activity. invoke throws IllegalStateException when the fragment is
 * detached.
 */
package com.pelvalix.dice_simulator_baw.EmojiDice;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    public ViewModelStoreSupplier(Fragment receiver) {
        super(0);
        this.fragment = receiver;
    }


    public final Fragment fragment;

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore =  fragment.requireActivity().getViewModelStore();
        return viewModelStore;
    }
}
