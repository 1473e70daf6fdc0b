/*
 * Injector contract for TopicsFragment; its abstract Builder extends AndroidInjector.Builder for
 * TopicsFragment.
 */
package com.bratatia.chaturdroid.feature.di.modules;

import com.bratatia.chaturdroid.feature.ui.topics.TopicsFragment;
import dagger.android.AndroidInjector;

public interface TopicsFragmentInjector extends AndroidInjector<TopicsFragment>
{
    abstract class Builder extends AndroidInjector.Builder<TopicsFragment>
    {}
}
