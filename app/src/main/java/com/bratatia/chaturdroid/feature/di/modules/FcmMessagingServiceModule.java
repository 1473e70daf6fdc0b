/*
 * Dagger Android injector for the service CFibMessagingService; the nested abstract builder
 * subclass takes the service instance and builds this injector.
 */
package com.bratatia.chaturdroid.feature.di.modules;

import com.bratatia.chaturdroid.feature.androidmanagers.fcm.CFibMessagingService;

import dagger.android.AndroidInjector;

public interface FcmMessagingServiceModule extends AndroidInjector<CFibMessagingService> {

    // Boilerplate to drive the injector
    abstract class FcmMessagingServiceSubcomponent extends AndroidInjector.Builder<CFibMessagingService> {
    }
}
