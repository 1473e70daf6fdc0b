/*
 * Shows the user's contacts as two tabs, but only once the contacts read permission is held. When
 * the permission is missing, the fragment subscribes to the view model's permission and import
 * results in onCreate and asks for the permission in onActivityCreated. A grant starts the contact
 * import, and a refusal opens a rationale dialog whose button either asks again or opens the app's
 * settings screen. Returning from that screen with the permission granted also starts the import.
 * When the import completes, the tabs are built and background services are started.
 */
package com.bratatia.chaturdroid.feature.ui.invite

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.tabs.TabLayout
import com.bratatia.chaturdroid.feature.R.string as StringResources
import com.bratatia.chaturdroid.feature.R
import com.bratatia.chaturdroid.feature.application.Log2
import app.messaging.reObserve
import com.bratatia.chaturdroid.feature.ui.pager.TitledFragmentPagerAdapter
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.contacts_fragment.*

class ContactsFragment : Fragment() {

    companion object {

        fun newInstance(): ContactsFragment {
            return ContactsFragment()
        }
    }

    @Inject
    lateinit var contactsVMFactory: ContactsViewModelFactory
    internal lateinit var viewModel: ContactsViewModel
    private var challengeId: String? = null

    // Injection must run before super.onCreate and before the view model lookup, because
    // contactsVMFactory is a lateinit field that stays unset until inject fills it.
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this, contactsVMFactory).get(ContactsViewModel::class.java)

        // Observers are registered only when the permission is missing at creation. If the
        // permission is already granted, onActivityCreated builds the tabs directly and no import
        // result is watched.
        if (!viewModel.hasPermission(this, Manifest.permission.READ_CONTACTS)) {
            observeViewModel()
        }
        // The challenge id is read from the arguments when a bundle is present and stays null
        // otherwise.
        arguments?.let { bundle ->
            challengeId = bundle.getString("challenge_id")
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The permission is checked again here because the synthetic view references
        // (tv_empty_contacts_list, viewPager) need the inflated layout, which onCreate does not
        // yet have.
        if (!viewModel.hasPermission(this, Manifest.permission.READ_CONTACTS)) {
            viewModel.requestPermission(this)
        } else {
            tv_empty_contacts_list.visibility = View.GONE
            viewPager.visibility = View.VISIBLE
            setupTabs()
        }
        // The title is set only when the host is an AppCompatActivity that has a support action
        // bar, and it is skipped otherwise.
        val actionBar = (activity as? AppCompatActivity)?.supportActionBar
        actionBar?.title = getString(StringResources.title_contacts)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.contacts_fragment, container, false)
    }

    // grantSettings chooses what the Grant button does: true sends the user to the app settings
    // screen, false asks for the permission again in the app.
    internal fun showPermissionRationale(grantSettings: Boolean) {
        val packageName = context?.packageName
        // The !! throws if the fragment is no longer attached to a context.
        val alertDialogBuilder = AlertDialog.Builder(context!!)
        alertDialogBuilder
            .setTitle("Need This Permission")
            .setMessage("Contacts permission required to show your friends list")
            .setPositiveButton("Grant", PermissionDialogListener(this, grantSettings, packageName))
            .setNegativeButton("Cancel", CancelDialogListener)
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 2003 is the request code that PermissionDialogListener passes to startActivityForResult
        // when it opens the settings screen.
        when (requestCode) {
            // Back from the app details settings screen
            2003 -> {
                // The tabs are not built here. They appear when importCompleteLiveData turns true,
                // which HomeNavigationObserver picks up if onCreate registered it.
                if (viewModel.hasPermission(this, Manifest.permission.READ_CONTACTS)) {
                    Log2.debug("Granted", "Permission granted")
                    tv_empty_contacts_list.visibility = View.GONE
                    viewPager.visibility = View.VISIBLE
                    viewModel.importContacts(activity)
                }
            }
        }
    }

    // reObserve from app.messaging binds both observers to this fragment's lifecycle, so results
    // arrive only while the fragment is active.
    private fun observeViewModel() {
        viewModel.contactsLiveData.reObserve(this, PermissionResultObserver(this))
        viewModel.importCompleteLiveData.reObserve(this, HomeNavigationObserver(this))
    }

    // This can run more than once, for example from PermissionResultObserver and again from
    // HomeNavigationObserver. Each call builds a new adapter with both child fragments and
    // replaces the old one.
    internal fun setupTabs() {

        val adapter = TitledFragmentPagerAdapter(childFragmentManager)
        adapter.addFragment(
            JoinedFriendsFragment.newInstance(),
            getString(StringResources.title_challenge_friend)
        )
        adapter.addFragment(InviteFriendsFragment.newInstance(), getString(StringResources.title_invite_friend))

        viewPager.adapter = adapter
        adapter.notifyDataSetChanged()

        // setupWithViewPager takes its tab titles from the adapter, so the adapter must be
        // attached first.
        tabLayout.setupWithViewPager(viewPager)
        tabLayout.visibility = TabLayout.VISIBLE
    }
}
