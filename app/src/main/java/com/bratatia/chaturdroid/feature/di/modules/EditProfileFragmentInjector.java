/*
 * AndroidInjector contract for ProfileFragment; the nested Builder extends AndroidInjector.Builder
 * for the same type.
 */
package com.bratatia.chaturdroid.feature.di.modules;

import com.bratatia.chaturdroid.feature.ui.profile.ProfileFragment;
import dagger.android.AndroidInjector;

public interface EditProfileFragmentInjector extends AndroidInjector<ProfileFragment>
{
    abstract class Builder extends AndroidInjector.Builder<ProfileFragment>
    {}
}
