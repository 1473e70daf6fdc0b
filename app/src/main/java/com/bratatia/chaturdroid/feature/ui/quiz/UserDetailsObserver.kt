/*
 * On every user-details update, including null, binds the details through the activity's
 * bindSelfDetails. It then asks ChaturTaskService to sync contacts right away, once per update.
 */
package com.bratatia.chaturdroid.feature.ui.quiz

import androidx.lifecycle.Observer
import com.bratatia.chaturdroid.feature.androidmanagers.backgroundscheduling.ChaturTaskService
import com.bratatia.chaturdroid.feature.model.UserDetails

class UserDetailsObserver(private val activity: QuizActivity) : Observer<UserDetails> {

    override fun onChanged(userDetails: UserDetails?) {
        activity.bindSelfDetails(userDetails)
        ChaturTaskService.syncContactsNow(activity)
    }

}
