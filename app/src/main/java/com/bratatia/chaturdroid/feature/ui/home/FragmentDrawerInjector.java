package com.bratatia.chaturdroid.feature.ui.home;

public final class FragmentDrawerInjector implements e.b_2<FragmentDrawer> {
    /**
     * The drawer uses the home factory type, and the field is written without a check.
     */
    public static void injectHomeViewModelFactory(FragmentDrawer fragmentDrawer, HomeViewModelFactory homeViewModelFactory) {
        fragmentDrawer.homeViewModelFactory = homeViewModelFactory;
    }
}
