package com.bratatia.chaturdroid.feature.ui.contests;

import com.bratatia.chaturdroid.feature.ui.home.HomeViewModelFactory;

public final class ContestFragmentInjector implements e.b_2<ContestHomeFragment> {
    /**
     * Writes the factory straight into the fragment's field, replacing any earlier value.
     */
    public static void injectHomeViewModelFactory(ContestHomeFragment contestHomeFragment, HomeViewModelFactory homeViewModelFactory) {
        contestHomeFragment.homeViewModelFactory = homeViewModelFactory;
    }
}
