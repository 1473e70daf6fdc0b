/*
 * AndroidInjector for UseInviteCodeActivity, with a nested abstract Builder parameterized by the
 * same activity.
 */
package com.bratatia.chaturdroid.feature.di.modules;

import com.bratatia.chaturdroid.feature.ui.profile.UseInviteCodeActivity;
import dagger.android.AndroidInjector;

public interface UseInviteCodeActivityInjector extends AndroidInjector<UseInviteCodeActivity>
{
    abstract class Builder extends AndroidInjector.Builder<UseInviteCodeActivity>
    {}
}
