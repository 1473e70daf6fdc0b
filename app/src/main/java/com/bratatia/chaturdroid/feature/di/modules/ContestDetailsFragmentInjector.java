/*
 * Declares member injection for PrizeDistributionFragment via AndroidInjector, with a matching
 * abstract Builder nested inside.
 */
package com.bratatia.chaturdroid.feature.di.modules;

import com.bratatia.chaturdroid.feature.ui.contests.details.PrizeDistributionFragment;
import dagger.android.AndroidInjector;

public interface ContestDetailsFragmentInjector extends AndroidInjector<PrizeDistributionFragment>
{
    abstract class Builder extends AndroidInjector.Builder<PrizeDistributionFragment>
    {}
}
