/*
 * AndroidInjector contract for OtpFragment, together with its abstract Builder for the same class.
 */
package com.bratatia.chaturdroid.feature.di.modules;

import com.bratatia.chaturdroid.feature.ui.auth.OtpFragment;
import dagger.android.AndroidInjector;

public interface LoginFragmentInjector extends AndroidInjector<OtpFragment>
{
    abstract class Builder extends AndroidInjector.Builder<OtpFragment>
    {}
}
