/*
 * Declares injection of PhoneLoginFragment, with a nested abstract Builder extending
 * AndroidInjector.Builder for it.
 */
package com.bratatia.chaturdroid.feature.di.modules;

import com.bratatia.chaturdroid.feature.ui.auth.PhoneLoginFragment;
import dagger.android.AndroidInjector;

public interface OtpFragmentInjector extends AndroidInjector<PhoneLoginFragment>
{
    abstract class Builder extends AndroidInjector.Builder<PhoneLoginFragment>
    {}
}
