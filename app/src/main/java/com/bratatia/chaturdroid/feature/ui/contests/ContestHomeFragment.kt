/*
 * Shows the contest screen: a three-tab pager of contest lists, the user's coin and winnings
 * balances, an optional announcement card and a banner ad. Dependencies are injected in onCreate,
 * and the pager, button listeners and ad are set up in onViewCreated once the layout exists.
 * onActivityCreated then gets a HomeViewModel scoped to the host activity, so other screens of
 * that activity share its balance and notification data. Balances are drawn once from the current
 * LiveData value and again on every change; each notification is checked against the installed
 * version before it is shown or passed back to the view model.
 */
package com.bratatia.chaturdroid.feature.ui.contests

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.ads.AdRequest
import com.bratatia.chaturdroid.feature.R
import com.bratatia.chaturdroid.feature.application.GlideApp
import app.database.entity.NotificationsEntity
import app.messaging.AppUtils
import app.messaging.LocaleHelper
import com.bratatia.chaturdroid.feature.model.UserDetails
import com.bratatia.chaturdroid.feature.ui.BaseActivity
import com.bratatia.chaturdroid.feature.ui.earnmore.InviteAndEarnActivity
import com.bratatia.chaturdroid.feature.ui.home.HomeViewModel
import com.bratatia.chaturdroid.feature.ui.home.HomeViewModelFactory
import com.bratatia.chaturdroid.feature.ui.pager.TitledFragmentPagerAdapter
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_contest_home.*

class ContestHomeFragment : Fragment() {

    companion object {
        fun newInstance(): ContestHomeFragment {
            val fragment = ContestHomeFragment()
            val args = Bundle()
            // The arguments bundle is empty, so every instance is the same and the tabs are fixed
            // in setupViewPager.
            fragment.arguments = args
            return fragment
        }
    }

    // Tab order follows the order of addFragment calls: index 0 is past, 1 is live, 2 is upcoming.
    private fun setupViewPager() {
        val adapterViewPager = TitledFragmentPagerAdapter(childFragmentManager)
        adapterViewPager.addFragment(ContestsFragment.newInstance("PAST"),
            getString(com.bratatia.chaturdroid.base.R.string.title_past))
        adapterViewPager.addFragment(ContestsFragment.newInstance("TODAY_ALL"),
            getString(com.bratatia.chaturdroid.base.R.string.title_live))
        adapterViewPager.addFragment(ContestsFragment.newInstance("UPCOMING_ALL"),
            getString(com.bratatia.chaturdroid.base.R.string.title_upcoming))
        viewPager.adapter = adapterViewPager
        // A limit of 2 with three pages keeps all three contest lists alive, whichever tab is
        // selected.
        viewPager.offscreenPageLimit = 2

        // Opens on the live tab, which was added second.
        viewPager.currentItem = 1
        adapterViewPager.notifyDataSetChanged()

        // The tabs take their titles from the adapter, so they must be linked after the adapter is
        // set.
        tabLayout.setupWithViewPager(viewPager)
        tabLayout.visibility = View.VISIBLE
    }

    override fun onStart() {
        super.onStart()
        (activity as? AppCompatActivity)?.supportActionBar?.hide()
    }

    lateinit var homeViewModel: HomeViewModel

    @Inject
    lateinit var homeViewModelFactory: HomeViewModelFactory

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity rather than the fragment; activity!! throws if the fragment is
        // not attached.
        homeViewModel = ViewModelProviders.of(activity!!, homeViewModelFactory).get(HomeViewModel::class.java)

        // When no user details are loaded yet, both balances are drawn as 0 until the observer
        // below fires.
        val winnings = homeViewModel.userDetailsLiveData.value?.winningsBalance?.toLong() ?: 0L
        val coins = homeViewModel.userDetailsLiveData.value?.coinsBalance?.toLong() ?: 0L
        updateBalances(winnings, coins)

        context?.let {
            homeViewModel.changeLanguage(LocaleHelper.getLanguage(it))
        }
        // Tied to the view lifecycle, so updates stop when the view is destroyed and restart with
        // a new observer.
        homeViewModel.userDetailsLiveData.observe(viewLifecycleOwner, Observer<UserDetails> {
            val winnings = it?.winningsBalance?.toLong() ?: 0L
            val coins = it?.coinsBalance?.toLong() ?: 0L
            updateBalances(winnings, coins)
        })

        homeViewModel.notificationLiveData.observe(viewLifecycleOwner, Observer {
            it?.run {
                // Only announcements whose version bounds match the installed version are shown
                val currentVersionCode = AppUtils.getVersionCode(context).toLong()
                // The Elvis operator binds before the comparisons, so a missing bound counts as
                // met. With the installed version at 40, a range of 30 to null is shown, while a
                // minimum of 45 fails.
                if (maxVersionCode ?: currentVersionCode >= currentVersionCode && minVersionCode ?: currentVersionCode <= currentVersionCode) {
                    showAnnouncement(this)
                } else {
                    // Announcements outside the version range are not shown and go to
                    // updateNotificationSetting instead.
                    homeViewModel.updateNotificationSetting(this)
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so homeViewModelFactory is set before any
        // lifecycle code reads it.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_contest_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pager is built here because the synthetic view references need the inflated layout.
        setupViewPager()

        inviteAndEarn_btn.setOnClickListener {
            startActivity(Intent(context, InviteAndEarnActivity::class.java))
        }
        buttonCoins?.apply {
            setOnClickListener(ContestOption21Listener(this@ContestHomeFragment))
        }

        buttonMoney?.apply {
            setOnClickListener(ContestOption22Listener(this@ContestHomeFragment))
        }

        button_earn_more?.setOnClickListener(ContestOption211Listener(this@ContestHomeFragment))

        // Banner ads are shown unless remote config turns them off
        val showAds = (activity as? BaseActivity)?.remoteConfig?.getBoolean("show_banner_ads") ?: true
        adView.visibility = if (showAds) View.VISIBLE else View.GONE
        // An ad is requested only when the view is visible.
        if (showAds) {
            val adRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun showAnnouncement(announcement: NotificationsEntity) {
        notificationContainer?.visibility = View.VISIBLE
        announcementTitle?.text = announcement.title
        announcementMsg?.text = announcement.message
        announcement.imgUrl?.let {
            // context!! throws if an announcement arrives after the fragment is detached.
            context!!.run {
                GlideApp.with(this)
                    .load(it)
                    .apply(RequestOptions.centerCropTransform()
                        .placeholder(R.drawable.blank)
                        .error(R.drawable.blank)
                    )
                    .into(announcementImage)
            }
        }

        // A new close listener is set each time an announcement is shown, so it always reports the
        // one on screen.
        closeAnnouncement?.setOnClickListener {
            notificationContainer?.visibility = View.GONE
            homeViewModel.updateNotificationSetting(announcement)
        }
        announcementCard?.setOnClickListener(ErrorActionListener(this))
    }

    private fun updateBalances(winnings: Long, coins: Long) {
        buttonCoins?.text = AppUtils.formatCompactCount(coins)
        // Winnings get a rupee sign before the compact count.
        buttonMoney?.text = String.format("\u20B9 %s",AppUtils.formatCompactCount(winnings))

        // The coin count turns red when toDecimalValue(coins) is below 50 and black otherwise.
        if (AppUtils.toDecimalValue(coins) < 50) {
            buttonCoins?.setTextColor(Color.RED)
        } else {
            buttonCoins?.setTextColor(Color.BLACK)
        }

        // compoundDrawables holds left, top, right and bottom, in that order.
        val coinDrawableEnd: Array<Drawable?>? = buttonCoins?.compoundDrawables

        val moneyDrawableEnd : Array<Drawable?>?= buttonMoney?.compoundDrawables

        coinDrawableEnd?.let { drawable ->
            buttonCoins?.let { addCoin ->
                drawable[0] = AppCompatResources.getDrawable(addCoin.context, com.bratatia.chaturdroid.base.R.drawable.ic_menu_coin)
                // Replaces only the left icon with the coin icon and sets it again with intrinsic
                // bounds, keeping the other three drawables.
                addCoin.setCompoundDrawablesWithIntrinsicBounds(drawable[0], drawable[1] , drawable[2] , drawable[3] )
            }
        }

        moneyDrawableEnd?.let { drawable->
            buttonMoney?.let {amount->
                drawable[2] = AppCompatResources.getDrawable(amount.context,com.bratatia.chaturdroid.base.R.drawable.ic_money_winings)
                amount?.setCompoundDrawablesWithIntrinsicBounds(drawable[0],drawable[1],drawable[2],drawable[3])
            }
        }
    }
}
