/*
 * Declares one setup hook that is handed the application instance.
 */
package app.di.component

import com.bratatia.chaturdroid.feature.application.BratatiaQuizApplication

interface ApplicationInitializer {
    fun initialize(application: BratatiaQuizApplication)
}
