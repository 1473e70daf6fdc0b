/*
 * Dagger Android injector for ChaturTaskService, whose inject call fills the service's members;
 * the nested AndroidInjector.Builder subclass builds it.
 */
package com.bratatia.chaturdroid.feature.di.modules;

import com.bratatia.chaturdroid.feature.androidmanagers.backgroundscheduling.ChaturTaskService;

import dagger.android.AndroidInjector;

public interface ChaturTaskServiceModule extends AndroidInjector<ChaturTaskService> {

    // Boilerplate to drive the injector
    abstract class ChaturTaskServiceSubcomponent extends AndroidInjector.Builder<ChaturTaskService> {
    }
}
