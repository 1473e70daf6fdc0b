/*
 * Injects members into NotificationsFragment through AndroidInjector, with a nested Builder bound
 * to that fragment type.
 */
package com.bratatia.chaturdroid.feature.di.modules;

import com.bratatia.chaturdroid.feature.ui.notifications.NotificationsFragment;
import dagger.android.AndroidInjector;

public interface LeaderboardFragmentInjector extends AndroidInjector<NotificationsFragment>
{
    abstract class Builder extends AndroidInjector.Builder<NotificationsFragment>
    {}
}
