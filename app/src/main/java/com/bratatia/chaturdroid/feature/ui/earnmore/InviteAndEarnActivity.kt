/*
 * Shows the invite-and-earn screen: it puts the user's referral code on screen, shows the reward
 * explanation as styled HTML text, and asks the friends view model for an invite link when the
 * invite button is tapped. onCreate must run injection before either factory is used. It then
 * builds both view models and sets up the toolbar as an up-navigating action bar. Last, it
 * attaches the observers and the click listener, which reach back into this activity for its views
 * and its friends view model.
 */
package com.bratatia.chaturdroid.feature.ui.earnmore

import android.content.res.Resources
import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProviders
import com.bratatia.chaturdroid.feature.application.Log2
import com.bratatia.chaturdroid.feature.ui.BaseActivity
import com.bratatia.chaturdroid.feature.ui.home.HomeViewModel
import com.bratatia.chaturdroid.feature.ui.home.HomeViewModelFactory
import com.bratatia.chaturdroid.feature.ui.invite.InviteFriendsViewModel
import com.bratatia.chaturdroid.feature.ui.invite.InviteFriendsViewModelFactory
import dagger.android.AndroidInjection
import javax.inject.Inject
import com.bratatia.chaturdroid.feature.R
import app.messaging.AppUtils.setStatusBarColor
import com.bratatia.chaturdroid.feature.R as ResR

class InviteAndEarnActivity : BaseActivity() {

    /**
     * Not injected: it is assigned in onCreate from the injected factory, so reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var homeViewModel: HomeViewModel
    @Inject
    lateinit var homeViewModelFactory: HomeViewModelFactory

    @Inject
    lateinit var friendsVMFactory: InviteFriendsViewModelFactory
    /**
     * Left public so InviteButtonClickListener can call getInviteLink on it through the activity.
     */
    lateinit var friendsViewModel: InviteFriendsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the view model lookups below, because both factories are lateinit
        // fields filled by this call.
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_invite_and_earn)

        homeViewModel = ViewModelProviders.of(this, homeViewModelFactory)
            .get(HomeViewModel::class.java)
        friendsViewModel = ViewModelProviders.of(this, friendsVMFactory)
            .get(InviteFriendsViewModel::class.java)

        setStatusBarColor(
            window,
            ContextCompat.getColor(this, R.color.colorPrimaryDark)
        )
        // The title is set on the toolbar before it becomes the support action bar.
        findViewById<Toolbar>(R.id.toolbar)?.setTitle(ResR.string.title_invite_earn)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Each new UserDetails value is written into the referral TextView by the observer.
        homeViewModel.userDetailsLiveData.observe(this,
            InviteCodeObserver(this)
        )

        findViewById<Button>(R.id.buttonInviteFriends)?.setOnClickListener(
            InviteButtonClickListener(
                this
            )
        )

        // The string resource holds markup; compact mode renders it as styled text instead of
        // showing raw tags.
        findViewById<TextView>(R.id.textView30)?.setText(
            HtmlCompat.fromHtml(getString(ResR.string.invite_earn_explain),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
        )

        friendsViewModel.inviteResult.observe(this,
            WhatsAppInviteObserver(this)
        )

        observeViewModel(friendsViewModel)


        // A missing drawable is only logged and the image view keeps its layout default, so the
        // screen still opens.
        try {
            val d = AppCompatResources.getDrawable(this, ResR.drawable.invite_phone)
            findViewById<ImageView>(R.id.imageView20).setImageDrawable(d)
        } catch (e: Resources.NotFoundException) {
            Log2.verboseWithError(
                "InviteAndEarn",
                "Drawable not found",
                e
            )
        }

    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The toolbar's up arrow reports android.R.id.home, which is handled as a back press; any
        // other item goes to the superclass.
        if (item != null && item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
