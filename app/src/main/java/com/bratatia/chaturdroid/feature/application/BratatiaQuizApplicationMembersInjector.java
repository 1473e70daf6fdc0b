package com.bratatia.chaturdroid.feature.application;

import android.app.Activity;
import android.app.Service;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

/**
 * Injects the Android injectors into {@link BratatiaQuizApplication}.
 */
public final class BratatiaQuizApplicationMembersInjector implements e.b_2<BratatiaQuizApplication> {

  /**
   * Each method sets one dispatching injector on the application. The argument is not
   * null-checked, and until the method runs the field keeps its prior value.
   */
  public static void injectActivityInjector(BratatiaQuizApplication application, DispatchingAndroidInjector<Activity> activityInjector) {
    application.activityInjector = activityInjector;
  }

  public static void injectServiceInjector(BratatiaQuizApplication application, DispatchingAndroidInjector<Service> serviceInjector) {
    application.serviceInjector = serviceInjector;
  }

  public static void injectFragmentInjector(BratatiaQuizApplication application, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    application.fragmentInjector = fragmentInjector;
  }
}
