/*
 * AndroidInjector contract for JoinedFriendsFragment, with a nested abstract Builder extending
 * AndroidInjector.Builder for it.
 */
package com.bratatia.chaturdroid.feature.di.modules;

import com.bratatia.chaturdroid.feature.ui.invite.JoinedFriendsFragment;
import dagger.android.AndroidInjector;

public interface ChatFragmentInjector extends AndroidInjector<JoinedFriendsFragment>
{
    abstract class Builder extends AndroidInjector.Builder<JoinedFriendsFragment>
    {}
}
