/*
 * AndroidInjector for ProfileEditFragment, plus a nested abstract Builder parameterized by
 * ProfileEditFragment.
 */
package com.bratatia.chaturdroid.feature.di.modules;

import com.bratatia.chaturdroid.feature.ui.profile.ProfileEditFragment;
import dagger.android.AndroidInjector;

public interface ProfileFragmentInjector extends AndroidInjector<ProfileEditFragment>
{
    abstract class Builder extends AndroidInjector.Builder<ProfileEditFragment>
    {}
}
