/*
 * Hosts a ContactsFragment in the fragment container and reacts to whatever contact is set on
 * challengesLiveData by handing it to ChallengeFriendObserver, which opens StartingQuizActivity
 * and closes this screen.
 */
package com.bratatia.chaturdroid.feature.ui.challenge

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.bratatia.chaturdroid.feature.R
import app.database.entity.UserNameAndAllPhones
import com.bratatia.chaturdroid.feature.ui.BaseActivity
import com.bratatia.chaturdroid.feature.ui.invite.ContactsFragment

class ChallengeFriendActivity : BaseActivity() {
    /**
     * Observed with this activity as lifecycle owner, so a value is delivered only while the
     * activity is at least started.
     */
    val challengesLiveData = MutableLiveData<UserNameAndAllPhones>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_challenge_friend)

        val transaction = supportFragmentManager?.beginTransaction()
        val fragment = ContactsFragment.newInstance()
        transaction?.replace(
            R.id.fragment_container,
            fragment,
            null
        )
        transaction?.commit()
        observeChallenges()
    }

    fun observeChallenges() {
        challengesLiveData.observe(this, ChallengeFriendObserver(this))
    }
}
