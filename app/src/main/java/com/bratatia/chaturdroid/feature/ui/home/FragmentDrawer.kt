package com.bratatia.chaturdroid.feature.ui.home

import android.content.Context
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.legacy.app.ActionBarDrawerToggle
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DrawableIds
import app.databinding.LayoutIds
import app.databinding.StringIds
import app.databinding.ViewIds
import app.messaging.AppUtils as UiUtils
import app.databinding.profile.NavDrawerBinding
import app.resources.ColorResources
import app.resources.DrawableResources
import app.resources.StringResources
import dagger.android.support.AndroidSupportInjection
import dagger.android.support.DaggerFragment
import javax.inject.Inject

/**
 * Hosts the navigation drawer list. The activity must call setListener and setupDrawerToggle
 * itself, and setupDrawerToggle only works while the fragment is attached.
 */
class FragmentDrawer constructor() : DaggerFragment() {

    var drawerView: View? = null
    var drawerToggle: ActionBarDrawerToggle? = null

    var listener: OnDrawerItemSelectedListener? = null
    var drawerLayout: DrawerLayout? = null
    private val clickListener = DrawerToggleClickListener(this)

    /**
     * Ids 1 to 12 stay fixed, but item 5 may be left out. Because of that, list positions after
     * the fourth entry differ by one, so callers should match on id rather than position.
     */
    fun buildMenuItems()= mutableListOf<NavDrawerItem>().apply{
        add(NavDrawerItem(1, getString(StringResources.nd_profile), DrawableResources.nic_profile, ColorResources.text_color_normal, null, false, false))
        add(NavDrawerItem(2, getString(StringResources.nd_lang), DrawableResources.nic_translation, ColorResources.text_color_normal, getString(StringResources.lang_selected), true, false))
        add(NavDrawerItem(3, getString(StringResources.nd_sound), DrawableResources.nic_sound, ColorResources.text_color_normal, null, false, true))
        add(NavDrawerItem(4, getString(StringResources.nd_invite_earn), DrawableResources.ic_high_five, ColorResources.text_color_normal, null, false, false))
        // Reading binding before onCreateView would throw, so until then the enter-code entry is
        // simply omitted.
        if (this@FragmentDrawer::binding.isInitialized) {
            // The enter-code entry is offered unless the user is known to have joined by invitation
            if (binding.viewModel?.userDetailsLiveData?.value?.byInvitation != true) {
                add(NavDrawerItem(5, getString(StringResources.nd_enter_code), DrawableResources.ic_enter_code, ColorResources.text_color_normal, null, false, false))
            }
        }
        add(NavDrawerItem(6, getString(StringResources.nd_coins), DrawableResources.ic_coins_drawer, ColorResources.text_color_normal, null, false, false))
        add(NavDrawerItem(7, getString(StringResources.nd_winning), DrawableResources.ic_winings, ColorResources.text_color_normal, null, false, false))
        add(NavDrawerItem(8, getString(StringResources.nd_rate_us), DrawableResources.google_play, ColorResources.text_color_normal, null, false, false))
        add(NavDrawerItem(9, getString(StringResources.nd_privacy), DrawableResources.nic_privacy, ColorResources.text_color_normal, null, false, false))
        add(NavDrawerItem(10, getString(StringResources.nd_terms), DrawableResources.nic_settings, ColorResources.text_color_normal, null, false, false))
        add(NavDrawerItem(11, getString(StringResources.nd_about_us), DrawableResources.ic_enter_code, ColorResources.text_color_normal, null, false, false))
        add(NavDrawerItem(12, getString(StringResources.nd_contact_us), DrawableResources.nic_contact, ColorResources.text_color_normal, null, false, false))
    }

    lateinit var binding: NavDrawerBinding

    @Inject
    lateinit var homeViewModelFactory: HomeViewModelFactory

    fun setListener(listener: OnDrawerItemSelectedListener) {
        this.listener = listener
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Throws if the fragment is not attached to an activity.
        val activity = this.activity!!
        val menuItems = buildMenuItems()

        val adapter = NavDrawerAdapter(activity, menuItems)
        binding.drawerList.adapter = adapter
        binding.drawerList.layoutManager = LinearLayoutManager(activity)

        binding.drawerList.addOnItemTouchListener(
                RecyclerTouchListener(activity, binding.drawerList, DrawerItemClickListener(this))
        )

        // The binding field is nullable, so this is skipped when the layout variant has no version
        // label.
        binding.versionLabelText?.text = getString(StringResources.version_code, UiUtils.getVersionName(activity), UiUtils.getVersionCode(activity))

        // The fragment itself is the lifecycle owner, so observation stops when it is destroyed.
        binding.viewModel?.userDetailsLiveData?.observe(this, UserDetailsObserver(this))
    }


    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so homeViewModelFactory is set before onCreateView
        // uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_navigation_drawer, container, false)

        // The view model is scoped to this fragment, and the factory hands back its single
        // injected instance.
        binding.viewModel = ViewModelProviders.of(this, homeViewModelFactory).get(HomeViewModel::class.java)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val root = getView()?.findViewById<ConstraintLayout>(ViewIds.drawer_root)
        root?.setOnClickListener(DrawerLogClickListener)
    }

    /**
     * id names the drawer view inside the activity. Both activity and context are force-unwrapped,
     * so calling this while detached throws.
     */
    fun setupDrawerToggle(id: Int, drawerLayout: DrawerLayout, toolbar: Toolbar) {
        val activity = this.activity!!
        drawerView = activity.findViewById(id)
        this.drawerLayout = drawerLayout
        drawerToggle = ToolbarDrawerToggle(this, toolbar, drawerLayout, activity, drawerLayout, DrawableIds.blank, StringIds.navigation_drawer_open, StringIds.navigation_drawer_close)

        drawerToggle?.setHomeAsUpIndicator(AppCompatResources.getDrawable(context!!, DrawableResources.nav_icon))

        drawerLayout.addDrawerListener(drawerToggle!!)

        // Posted instead of run inline, so it runs after the current main-thread work has
        // finished.
        drawerLayout.post(DrawerSyncRunnable(this))
    }

    interface OnDrawerItemSelectedListener {
        fun onDrawerItemSelected(view: View, position: Int, id: Int)
    }

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
        fun onItemLongClick(view: View?, position: Int)
    }

    /**
     * Reports item clicks only when the gesture detector accepts the event. It never consumes
     * touches, so the RecyclerView still scrolls.
     */
    class RecyclerTouchListener(context: Context, recyclerView: RecyclerView, val listener: OnItemClickListener?) : RecyclerView.OnItemTouchListener {

        private val gestureDetector: GestureDetector = GestureDetector(context, DrawerGestureListener(this, recyclerView))

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            val child = rv.findChildViewUnder(e.x, e.y)

            // child is null when the touch falls between items. Without a listener, the gesture
            // detector is not even consulted.
            if (child != null && listener != null && gestureDetector.onTouchEvent(e)) {
                listener.onItemClick(child, rv.getChildAdapterPosition(child))
            }
            // Always false, so the event is never intercepted from the children.
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

    }
}
