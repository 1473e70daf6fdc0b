/*
 * Injector for UserChallengesFragment; its nested abstract Builder extends AndroidInjector.Builder
 * parameterized by UserChallengesFragment.
 */
package com.bratatia.chaturdroid.feature.di.modules;

import com.bratatia.chaturdroid.feature.ui.profile.challenges.UserChallengesFragment;
import dagger.android.AndroidInjector;

public interface WalletHistoryFragmentInjector extends AndroidInjector<UserChallengesFragment>
{
    abstract class Builder extends AndroidInjector.Builder<UserChallengesFragment>
    {}
}
