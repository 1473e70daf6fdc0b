/*
 * Sets the activity, fragment and service dispatching injectors on a BratatiaQuizApplication. The
 * stored providers are resolved in injectMembers(), one get() per dependency per call. Each result
 * goes to a static setter that assigns one application field. The setters can also be called
 * directly.
 */
package com.bratatia.chaturdroid.feature.application;

import android.app.Activity;
import android.app.Service;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

/**
 * Injects the Android injectors into {@link BratatiaQuizApplication}.
 */
public final class BratatiaQuizApplicationMembersInjector implements dagger.MembersInjector<BratatiaQuizApplication> {
  private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider;

  /**
   * Only stores the three providers; none is called until injection.
   */
  public BratatiaQuizApplicationMembersInjector(Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider) {
    this.activityInjectorProvider = activityInjectorProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.serviceInjectorProvider = serviceInjectorProvider;
  }

  public static dagger.MembersInjector<BratatiaQuizApplication> create(Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider) {
    return new BratatiaQuizApplicationMembersInjector(activityInjectorProvider, fragmentInjectorProvider, serviceInjectorProvider);
  }

  @Override
  public void injectMembers(BratatiaQuizApplication instance) {
    // The fragment injector is set before the service injector, which is not the order the setters
    // are declared in. If a get() throws, the fields after it are not set.
    injectActivityInjector(instance, activityInjectorProvider.get());
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectServiceInjector(instance, serviceInjectorProvider.get());
  }


  /**
   * Each method sets one dispatching injector on the application. The argument is not
   * null-checked, and until the method runs the field keeps its prior value.
   */
  public static void injectActivityInjector(BratatiaQuizApplication application, DispatchingAndroidInjector<Activity> activityInjector) {
    application.activityInjector = activityInjector;
  }

  public static void injectServiceInjector(BratatiaQuizApplication application, DispatchingAndroidInjector<Service> serviceInjector) {
    // The service injector lands in dispatchingServiceInjector, not a field named after the
    // parameter.
    application.dispatchingServiceInjector = serviceInjector;
  }

  public static void injectFragmentInjector(BratatiaQuizApplication application, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    // The fragment injector is stored in mFragmentInjector.
    application.mFragmentInjector = fragmentInjector;
  }
}
