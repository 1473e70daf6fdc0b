/*
 * Member-injection contract for UserDetailsActivity, plus an abstract Builder nested inside that
 * is typed to it.
 */
package com.bratatia.chaturdroid.feature.di.modules;

import com.bratatia.chaturdroid.feature.ui.signup.UserDetailsActivity;
import dagger.android.AndroidInjector;

public interface UserDetailsActivityInjector extends AndroidInjector<UserDetailsActivity>
{
    abstract class Builder extends AndroidInjector.Builder<UserDetailsActivity>
    {}
}
