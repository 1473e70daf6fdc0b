/*
 * Function object that builds a new LanguageChangeListener, bound to this factory's activity, on
 * each call.
 */
package com.bratatia.chaturdroid.feature.ui.home

class LanguageChangeListenerFactory(val activity: HomeActivity) : () -> LanguageChangeListener {

    override fun invoke(): LanguageChangeListener {
        return LanguageChangeListener(this)
    }

}
