/*
 * Injector interface for PaymentActivity; the abstract Builder inside is typed to PaymentActivity
 * as well.
 */
package com.bratatia.chaturdroid.feature.di.modules;

import com.bratatia.chaturdroid.feature.ui.webpages.PaymentActivity;
import dagger.android.AndroidInjector;

public interface PaymentActivityInjector extends AndroidInjector<PaymentActivity>
{
    abstract class Builder extends AndroidInjector.Builder<PaymentActivity>
    {}
}
