package com.bratatia.chaturdroid.feature.ui.contests;

public final class ContestResultActivityInjector implements e.b_2<ContestResultActivity> {
    /**
     * Sets the activity's contestsVMFactory field, storing null without a check.
     */
    public static void injectContestsVMFactory(ContestResultActivity contestResultActivity, ContestsViewModelFactory contestsViewModelFactory) {
        contestResultActivity.contestsVMFactory = contestsViewModelFactory;
    }
}
