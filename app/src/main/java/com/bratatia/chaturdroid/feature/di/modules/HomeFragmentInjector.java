/*
 * Member-injection contract for WalletFragment, with a nested abstract Builder typed to
 * WalletFragment.
 */
package com.bratatia.chaturdroid.feature.di.modules;

import com.bratatia.chaturdroid.feature.ui.ledger.WalletFragment;
import dagger.android.AndroidInjector;

public interface HomeFragmentInjector extends AndroidInjector<WalletFragment>
{
    abstract class Builder extends AndroidInjector.Builder<WalletFragment>
    {}
}
