/*
 * Shows the quiz topics as a two-column grid, with a notification bell and count badge in the
 * options menu. Dependencies are injected on attach, and onCreateView builds an adapter from the
 * current TopicCategories. onViewCreated then obtains the view models, asks TopicsViewModel to
 * reload topics when the saved language changed, and observes its topics so TopicsListObserver can
 * rebuild the grid. Taps go to a topicListener passed to newInstance if there is one, otherwise to
 * TopicClickHandler. The badge count is read off the main thread and applied on the UI thread.
 */
package com.bratatia.chaturdroid.feature.ui.topics

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.MenuItemCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LayoutIds
import app.databinding.MenuResources
import app.databinding.ViewIds
import app.data.sync.NotificationRepository
import app.messaging.LocaleHelper
import app.resources.DrawableResources
import app.resources.StringResources
import com.google.firebase.analytics.FirebaseAnalytics
import com.bratatia.chaturdroid.feature.ui.home.HomeViewModel
import com.bratatia.chaturdroid.feature.ui.home.HomeViewModelFactory
import com.bratatia.chaturdroid.feature.ui.topics.category.TopicCategories
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import org.jetbrains.anko.doAsync

/**
 * A fragment to display list of available topics for a quiz
 */
class TopicsFragment : androidx.fragment.app.DialogFragment() {

    @Inject
    lateinit var mFirebaseAnalytics: FirebaseAnalytics

    @Inject
    lateinit var topicsVMFactory: TopicsViewModelFactory

    @Inject
    lateinit var topicsViewModel: TopicsViewModel

    @Inject
    lateinit var homeViewModelFactory: HomeViewModelFactory

    @Inject
    lateinit var homeViewModel: HomeViewModel

    @Inject
    lateinit var notificationsRepository: NotificationRepository

    /**
     * Set only through newInstance(listener); when null the fragment falls back to
     * topicSelectedListener.
     */
    var topicListener: TopicSelectedListener? = null

    /** Callback for a topic picked from the list. */
    interface TopicSelectedListener {
        fun onTopicSelected(topicItem: TopicCategories.CategoryItem)
    }

    /**
     * Lazy, so TopicClickHandler is created once and only when the fallback is actually reached.
     */
    internal val topicSelectedListener: TopicSelectedListener by lazy {
        TopicClickHandler(this)
    }

    private var cartBadge: TextView? = null
    val cartBadgeView: TextView? get() = cartBadge

    private fun loadNotificationCount() {
        // The repository is queried on a background thread, and the badge is changed inside
        // runOnUiThread because views may only be touched on the main thread; if the fragment has
        // detached, activity is null and the result is dropped.
        doAsync {
            val count = notificationsRepository.getNotificationCount()
            activity?.runOnUiThread {
                // A null count counts as zero: for example 3 shows "3" and makes the badge
                // visible, while null or 0 clears the text and hides it.
                if ((count ?: 0) > 0) {
                    cartBadge?.text = count.toString()
                    cartBadge?.visibility = View.VISIBLE
                } else {
                    cartBadge?.text = ""
                    cartBadge?.visibility = View.GONE
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The safe cast leaves the title unchanged when the host isn't an AppCompatActivity.
        val actionBar = (activity as? AppCompatActivity)?.supportActionBar
        actionBar?.title = getString(StringResources.title_cat)
        (activity as? AppCompatActivity)?.supportActionBar?.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        setHasOptionsMenu(true)

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(MenuResources.menu_topics, menu)

        // Setup menu badge
        val notifications = menu.findItem(ViewIds.action_notification)
        val view = MenuItemCompat.getActionView(notifications)
        // Until this runs cartBadge is null, and the safe calls in loadNotificationCount turn an
        // earlier result into a no-op.
        cartBadge = view.findViewById<View>(ViewIds.cart_badge) as TextView
        // Hidden until loadNotificationCount finds a positive count.
        cartBadge?.visibility = View.GONE

        // Set background for badge
        context?.let {
            cartBadge?.background = AppCompatResources.getDrawable(it,
                DrawableResources.notification_badge_bg)
        }

        // If the notification bell is clicked
        view?.setOnClickListener(NotificationClickListener(this))

    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            LayoutIds.fragment_topics_list, container, false)

        // Set the adapter
        if (view is RecyclerView) {
            with(view) {
                // Two columns: five categories, for example, fill three rows with one cell in the
                // last.
                layoutManager = GridLayoutManager(context,2)
                adapter = TopicsAdapter(
                    TopicCategories.getCategories(),
                    topicListener ?: topicSelectedListener)
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.let {
            mFirebaseAnalytics.setCurrentScreen(it, "TopicsFragment", "HomeActivity : TopicsFragment")
        }

        // ViewModelProviders keeps the first instance its factory returns for this owner, and that
        // instance replaces the injected field.
        topicsViewModel = ViewModelProviders.of(this, topicsVMFactory).get(TopicsViewModel::class.java)
        // Scoped to the activity, so this fragment shares one HomeViewModel, the one
        // NotificationClickListener posts to, with anything else using the same activity as owner.
        homeViewModel = ViewModelProviders.of(activity!!, homeViewModelFactory).get(HomeViewModel::class.java)


        // Reload the topics when the saved language has changed.
        val savedLanguage = "${LocaleHelper.getSavedLanguage(context)}_IN"

        // The key adds the _IN suffix, so a saved language of "hi" becomes "hi_IN"; loadTopics
        // runs only when isLanguageChanged returns true for it, and the same key goes to the
        // observer.
        if (TopicCategories.isLanguageChanged(savedLanguage)) {
            topicsViewModel.loadTopics(savedLanguage)
        }


        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, which
        // TopicsListObserver relies on when it dereferences the fragment's view.
        topicsViewModel.getTopics().observe(viewLifecycleOwner,
            TopicsListObserver(this, savedLanguage))

        loadNotificationCount()

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The no-argument form leaves topicListener null so taps use TopicClickHandler; the other form
     * sets the listener on the new instance before it is attached.
     */
    companion object {
        fun newInstance() = TopicsFragment()

        fun newInstance(topicListener:TopicSelectedListener) : TopicsFragment {
            val fragment = TopicsFragment()
            fragment.topicListener = topicListener
            return fragment
        }
    }
}
