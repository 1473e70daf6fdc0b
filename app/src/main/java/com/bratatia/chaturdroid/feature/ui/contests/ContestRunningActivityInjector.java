package com.bratatia.chaturdroid.feature.ui.contests;

public final class ContestRunningActivityInjector implements e.b_2<ContestRunningActivity> {
    /**
     * This class writes the field directly, so modelFactory cannot be private.
     */
    public static void injectModelFactory(ContestRunningActivity contestRunningActivity, RunningContestViewModelFactory runningContestViewModelFactory) {
        contestRunningActivity.modelFactory = runningContestViewModelFactory;
    }
}
