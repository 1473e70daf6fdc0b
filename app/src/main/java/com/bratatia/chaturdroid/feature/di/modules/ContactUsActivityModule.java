/*
 * Dagger Android injector for ContactUsActivity; the nested AndroidInjector.Builder subclass takes
 * the activity instance and builds this injector.
 */
package com.bratatia.chaturdroid.feature.di.modules;

import com.bratatia.chaturdroid.feature.ui.home.ContactUsActivity;

import dagger.android.AndroidInjector;

public interface ContactUsActivityModule extends AndroidInjector<ContactUsActivity> {

    abstract class ContactUsActivitySubcomponent extends AndroidInjector.Builder<ContactUsActivity> {
    }

}
