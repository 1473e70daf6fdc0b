package com.bratatia.chaturdroid.feature.ui.contests.details;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.bratatia.chaturdroid.feature.ui.contests.ContestsViewModelFactory;

/**
 * Both setters write separate fields without checks, so either may be called first and null is
 * passed through.
 */
public final class ContestDetailsActivityInjector implements e.b_2<ContestDetailsActivity> {
    public static void injectFirebaseAnalytics(ContestDetailsActivity contestDetailsActivity, FirebaseAnalytics firebaseAnalytics) {
        contestDetailsActivity.firebaseAnalytics = firebaseAnalytics;
    }

    public static void injectContestsVMFactory(ContestDetailsActivity contestDetailsActivity, ContestsViewModelFactory contestsViewModelFactory) {
        contestDetailsActivity.contestsVMFactory = contestsViewModelFactory;
    }
}
