/*
 * AndroidInjector for InviteAndEarnActivity; its nested abstract Builder is parameterized with the
 * same activity type.
 */
package com.bratatia.chaturdroid.feature.di.modules;

import com.bratatia.chaturdroid.feature.ui.earnmore.InviteAndEarnActivity;
import dagger.android.AndroidInjector;

public interface InviteAndEarnActivityInjector extends AndroidInjector<InviteAndEarnActivity>
{
    abstract class Builder extends AndroidInjector.Builder<InviteAndEarnActivity>
    {}
}
