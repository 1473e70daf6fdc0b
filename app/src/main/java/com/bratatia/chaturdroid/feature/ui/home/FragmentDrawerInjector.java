/*
 * Injects a FragmentDrawer with the dispatching injector used for its child fragments and with the
 * home view-model factory. injectMembers first hands the child injector to the library's
 * DaggerFragment_MembersInjector. It then writes the home factory through this class's own setter.
 * Both providers are stored at construction and read once per call.
 */
package com.bratatia.chaturdroid.feature.ui.home;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import javax.inject.Provider;

public final class FragmentDrawerInjector implements MembersInjector<FragmentDrawer> {
    /**
     * Typed to the androidx Fragment, so the injector it yields dispatches for androidx child
     * fragments.
     */
    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

    private final Provider<HomeViewModelFactory> homeViewModelFactoryProvider;

    public FragmentDrawerInjector(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<HomeViewModelFactory> homeViewModelFactoryProvider) {
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
        this.homeViewModelFactoryProvider = homeViewModelFactoryProvider;
    }

    public static MembersInjector<FragmentDrawer> create(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<HomeViewModelFactory> homeViewModelFactoryProvider) {
        return new FragmentDrawerInjector(childFragmentInjectorProvider, homeViewModelFactoryProvider);
    }

    /**
     * The drawer is a DaggerFragment, so its child fragment injector is set too.
     */
    @Override
    public void injectMembers(FragmentDrawer instance) {
        // The inherited field is set before the drawer's own field. Both are plain writes, so only
        // a throwing provider makes the order visible: a failure here leaves homeViewModelFactory
        // unset.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
        injectHomeViewModelFactory(instance, homeViewModelFactoryProvider.get());
    }

    /**
     * The drawer uses the home factory type, and the field is written without a check.
     */
    public static void injectHomeViewModelFactory(FragmentDrawer fragmentDrawer, HomeViewModelFactory homeViewModelFactory) {
        fragmentDrawer.homeViewModelFactory = homeViewModelFactory;
    }
}
