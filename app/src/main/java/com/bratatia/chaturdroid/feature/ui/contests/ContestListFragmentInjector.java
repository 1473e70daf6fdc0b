package com.bratatia.chaturdroid.feature.ui.contests;

import com.bratatia.chaturdroid.feature.ui.home.HomeViewModelFactory;

/**
 * Each setter writes a single field and neither reads the other, so call order does not matter.
 */
public final class ContestListFragmentInjector implements e.b_2<ContestsFragment> {
    public static void injectHomeViewModelFactory(ContestsFragment contestsFragment, HomeViewModelFactory homeViewModelFactory) {
        contestsFragment.homeViewModelFactory = homeViewModelFactory;
    }

    public static void injectContestsVMFactory(ContestsFragment contestsFragment, ContestsViewModelFactory contestsViewModelFactory) {
        contestsFragment.contestsVMFactory = contestsViewModelFactory;
    }
}
