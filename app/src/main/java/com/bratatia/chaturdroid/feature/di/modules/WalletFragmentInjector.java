/*
 * AndroidInjector contract for JoinCommunityLeaderFragment, with an abstract Builder nested inside
 * and typed to the same class.
 */
package com.bratatia.chaturdroid.feature.di.modules;

import com.bratatia.chaturdroid.feature.ui.community.JoinCommunityLeaderFragment;
import dagger.android.AndroidInjector;

public interface WalletFragmentInjector extends AndroidInjector<JoinCommunityLeaderFragment>
{
    abstract class Builder extends AndroidInjector.Builder<JoinCommunityLeaderFragment>
    {}
}
