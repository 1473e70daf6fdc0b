package com.bratatia.chaturdroid.feature.ui.contests.details;

import com.bratatia.chaturdroid.feature.ui.contests.ContestsViewModelFactory;

public final class ContestDetailsFragmentInjector implements e.b_2<PrizeDistributionFragment> {
    /**
     * The target type is PrizeDistributionFragment, and its contestsVMFactory field is overwritten
     * on each call.
     */
    public static void injectContestsVMFactory(PrizeDistributionFragment prizeDistributionFragment, ContestsViewModelFactory contestsViewModelFactory) {
        prizeDistributionFragment.contestsVMFactory = contestsViewModelFactory;
    }
}
