/*
 * Member-injection contract for GivenChallengesFragment, with a nested abstract Builder extending
 * AndroidInjector.Builder for it.
 */
package com.bratatia.chaturdroid.feature.di.modules;

import com.bratatia.chaturdroid.feature.ui.profile.challenges.GivenChallengesFragment;
import dagger.android.AndroidInjector;

public interface ProfileSettingsFragmentInjector extends AndroidInjector<GivenChallengesFragment>
{
    abstract class Builder extends AndroidInjector.Builder<GivenChallengesFragment>
    {}
}
