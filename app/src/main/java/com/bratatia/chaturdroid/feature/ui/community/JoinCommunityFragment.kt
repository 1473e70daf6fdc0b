/*
 * Presents the invitation to join a community: the action bar is hidden whenever the fragment
 * starts, three benefit strings are rendered from HTML, and the invite-code, coins and money
 * buttons get listener objects that keep a reference to this fragment. Dagger injects the view
 * model factory in onCreate, and onActivityCreated uses it to fetch the HomeViewModel scoped to
 * the activity, which the coins and money listeners later post status to. Listeners read
 * homeViewModel only when clicked, so its assignment after onViewCreated is still in time.
 */
package com.bratatia.chaturdroid.feature.ui.community

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.bratatia.chaturdroid.feature.R
import com.bratatia.chaturdroid.feature.R as CommonR
import com.bratatia.chaturdroid.feature.ui.home.HomeViewModel
import com.bratatia.chaturdroid.feature.ui.home.HomeViewModelFactory
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class JoinCommunityFragment : Fragment() {

    companion object{
        /**
         * Attaches an empty argument bundle; this class never reads it.
         */
        fun newInstance(): JoinCommunityFragment {
            val fragment = JoinCommunityFragment()
            val args = Bundle()
            fragment.arguments = args

            return fragment
        }
    }
    /**
     * Filled by AndroidSupportInjection.inject in onCreate and needed by onActivityCreated.
     */
    @Inject lateinit var homeViewModelFactory: HomeViewModelFactory
    lateinit var homeViewModel: HomeViewModel
    override fun onStart() {
        super.onStart()
        (activity as? AppCompatActivity?)?.supportActionBar?.hide()
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_join_community,container,false)
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoping to the activity shares one HomeViewModel with the host and its other fragments;
        // activity!! throws if the fragment is not attached.
        homeViewModel = ViewModelProviders.of(activity!!, homeViewModelFactory).get(HomeViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the factory is set before any later lifecycle step.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Button>(R.id.joinCommunityCode).setOnClickListener(InviteCodeClickListener(this))
        // Together these flags make each paragraph, div, heading, list, list item or blockquote
        // end with one line break instead of the blank line of legacy mode; the same set is used
        // for all three benefit texts.
        requireView().findViewById<TextView>(R.id.textViewBenefits1).text = HtmlCompat.fromHtml(getString(CommonR.string.community_benefits1),HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_DIV or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST or  HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM or  HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH)
        requireView().findViewById<TextView>(R.id.textViewBenefits2).text = HtmlCompat.fromHtml(getString(CommonR.string.community_benefits2),HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_DIV or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST or  HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM or  HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH)
        requireView().findViewById<TextView>(R.id.textViewBenefits3).text = HtmlCompat.fromHtml(getString(CommonR.string.community_benefits3),HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_DIV or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST or  HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM or  HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH)
        requireView().findViewById<ImageButton>(R.id.buttonCoins)?.setOnClickListener(CoinsClickListener(this))
        requireView().findViewById<ImageButton>(R.id.buttonMoney)?.setOnClickListener(MoneyClickListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
