/*
 * Declares injection into JoinCommunityFragment, with a nested abstract Builder extending
 * AndroidInjector.Builder for that fragment.
 */
package com.bratatia.chaturdroid.feature.di.modules;

import com.bratatia.chaturdroid.feature.ui.community.JoinCommunityFragment;
import dagger.android.AndroidInjector;

public interface WalletDetailsFragmentInjector extends AndroidInjector<JoinCommunityFragment>
{
    abstract class Builder extends AndroidInjector.Builder<JoinCommunityFragment>
    {}
}
