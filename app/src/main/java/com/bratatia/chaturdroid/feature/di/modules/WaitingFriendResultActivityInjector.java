/*
 * AndroidInjector for WaitingFriendResultActivity; the nested abstract Builder extends
 * AndroidInjector.Builder for the same activity type.
 */
package com.bratatia.chaturdroid.feature.di.modules;

import com.bratatia.chaturdroid.feature.ui.quizresults.WaitingFriendResultActivity;
import dagger.android.AndroidInjector;

public interface WaitingFriendResultActivityInjector extends AndroidInjector<WaitingFriendResultActivity>
{
    abstract class Builder extends AndroidInjector.Builder<WaitingFriendResultActivity>
    {}
}
