/*
 * Supplies the host activity's default ViewModelProvider.Factory as a no-argument Kotlin function,
 * for lazy view model creation. invoke calls requireActivity, so it throws IllegalStateException
 * when the fragment is detached.
 */
package com.pelvalix.dice_simulator_baw.EmojiDice;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactorySupplier extends Lambda implements Function0 {
    public ViewModelFactorySupplier(Fragment receiver) {
        // The arity of 0 matches Function0's no-argument invoke.
        super(0);
        this.fragment = receiver;
    }


    public final Fragment fragment;

    @Override
    public Object invoke() {
        ViewModelProvider.Factory viewModelFactory = fragment.requireActivity().getDefaultViewModelProviderFactory();
        return viewModelFactory;
    }
}
