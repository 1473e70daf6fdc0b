/*
 * Shows a contest's rules as bulleted lines and its participant count. newInstance flattens a
 * ContestModel into the fragment arguments, onCreate reads them back into fields, and
 * onViewCreated builds one TextView per rule and fills the count text, so the fields must be set
 * before the view is built. The participant row is shown only when the host activity's raw config
 * turns it on.
 */
package com.bratatia.chaturdroid.feature.ui.contests.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment

import com.bratatia.chaturdroid.feature.model.ContestModel
import com.bratatia.chaturdroid.feature.ui.BaseActivity

import com.bratatia.chaturdroid.feature.R
import app.messaging.setBulletedText

import kotlinx.android.synthetic.main.fragment_contest_detail.*

import java.util.ArrayList
import java.util.Locale

class ContestDetailsFragment : Fragment() {

    /**
     * Stays null when the contest has no rules for the device language; then no rule rows are
     * added.
     */
    private var rules: ArrayList<String>? = null
    private var totalParticipants: Long = 0
    private var maxParticipants: Long = 0

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_contest_detail, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            rules = it.getStringArrayList(PARAM_RULES)
            maxParticipants = it.getLong(PARAM_MAX_PAR, 0L)
            totalParticipants = it.getLong(PARAM_TOTAL_PAR, 0L)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rules?.forEach {
            val view = TextView(context)
            // Each rule is stored as HTML; it is parsed and then turned back into a plain string,
            // so the markup is dropped and only the text gets the bullet.
            view.setBulletedText(HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT).toString())
            rulesContainer.addView(view, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        textParticipants.text = getString(R.string.total_participants, totalParticipants, maxParticipants)
        // If the host is not a BaseActivity or getRawConfig returns null, this falls back to false
        // and the row is hidden.
        val enableParticipants = (activity as? BaseActivity)?.getRawConfig()?.getBoolean("show_contest_participant_count") ?: false
        partcipentsCountContainer?.visibility = if (enableParticipants) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val PARAM_RULES = "param_rules"
        private const val PARAM_MAX_PAR = "param_max_par"
        private const val PARAM_TOTAL_PAR = "param_total_par"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment ContestDetailsFragment.
         */
        @JvmStatic
        fun newInstance(contestModel: ContestModel) =
                ContestDetailsFragment().apply {
                    arguments = Bundle().apply {
                        // Missing counts are stored as 0.
                        putLong(PARAM_TOTAL_PAR, contestModel.totalParticipants ?: 0L)
                        putLong(PARAM_MAX_PAR, contestModel.maxParticipants ?: 0L)
                        val lang = Locale.getDefault().language
                        // Rules are looked up by language plus an _IN suffix: with a device
                        // language of "en" the key is "en_IN". A missing ruleset or key leaves
                        // PARAM_RULES unset.
                        val listFull = (contestModel.ruleset?.rules?.get("${lang}_IN"))
                        listFull?.let { list ->
                            val list2 = ArrayList<String>()
                            list2.addAll(list)
                            putStringArrayList(PARAM_RULES, list2)
                        }
                    }
                }
    }
}
