/*
 * Member-injection interface for SelectLangFragment, with a nested abstract Builder for the same
 * fragment.
 */
package com.bratatia.chaturdroid.feature.di.modules;

import com.bratatia.chaturdroid.feature.ui.auth.SelectLangFragment;
import dagger.android.AndroidInjector;

public interface SignUpFragmentInjector extends AndroidInjector<SelectLangFragment>
{
    abstract class Builder extends AndroidInjector.Builder<SelectLangFragment>
    {}
}
