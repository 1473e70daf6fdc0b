/*
 * Injects ReceivedChallengesFragment through AndroidInjector; the nested abstract Builder is typed
 * to ReceivedChallengesFragment too.
 */
package com.bratatia.chaturdroid.feature.di.modules;

import com.bratatia.chaturdroid.feature.ui.profile.challenges.ReceivedChallengesFragment;
import dagger.android.AndroidInjector;

public interface ReferralFragmentInjector extends AndroidInjector<ReceivedChallengesFragment>
{
    abstract class Builder extends AndroidInjector.Builder<ReceivedChallengesFragment>
    {}
}
