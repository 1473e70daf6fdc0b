/*
 * Shows the topic a player picked and lets them choose how to play it. The "Category" string extra
 * becomes a CategoryKey, which selects the name, icon and tag shown in the header. The same raw
 * string goes unchanged to both challenge listeners. Each listener forwards it with an
 * opponent_type of INVITED or RANDOM to the next screen, then finishes this activity so Back from
 * there skips it. The close button delegates to onBackPressed.
 */
package com.bratatia.chaturdroid.feature.ui.topics

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import app.databinding.LayoutIds
import app.databinding.ViewIds
import app.resources.DrawableResources
import app.resources.StringResources
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.bratatia.chaturdroid.feature.model.enums.ChallengeType
import com.bratatia.chaturdroid.feature.ui.BaseActivity
import com.bratatia.chaturdroid.feature.ui.challenge.ChallengeFriendActivity
import com.bratatia.chaturdroid.feature.ui.challenge.StartingQuizActivity
import com.bratatia.chaturdroid.feature.ui.topics.category.TopicCategories.CategoryKey

class SelectOpponentActivity : BaseActivity() {

    /**
     * Fills the three header views from resource ids; AppCompatResources is used so vector icons
     * load on older API levels too.
     */
    private fun showTopic(@StringRes nameRes: Int, @DrawableRes iconRes: Int, @StringRes tagRes: Int) {
        findViewById<TextView>(ViewIds.tv_topic).setText(nameRes)
        findViewById<TextView>(ViewIds.tv_topic_tag).setText(tagRes)
        findViewById<ImageView>(ViewIds.image_topic).setImageDrawable(
            AppCompatResources.getDrawable(this, iconRes))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before showTopic or any findViewById below, otherwise the lookups
        // find no views.
        setContentView(LayoutIds.activity_select_opponent)

        // A missing intent or extra leaves categoryName null, which skips the header and still
        // passes null on to both buttons.
        val categoryName = intent?.getStringExtra("Category")
        // valueOf needs the exact constant name, for example "maths"; any other string throws
        // IllegalArgumentException instead of yielding null.
        val categoryKey = categoryName?.let { CategoryKey.valueOf(it) }

        // Any key not listed falls to the empty else and leaves the header views as the layout
        // defines them.
        categoryKey?.let { ck ->
            when (ck) {
                CategoryKey.gk -> showTopic(StringResources.gk,
                    DrawableResources.cat_gen_kn, StringResources.tag_gk)
                CategoryKey.history -> showTopic(StringResources.history,
                    DrawableResources.cat_tank, StringResources.tag_history)
                CategoryKey.maths -> showTopic(StringResources.math,
                    DrawableResources.cat_math, StringResources.tag_math)
                CategoryKey.movies -> showTopic(StringResources.movies,
                    DrawableResources.cat_movies, StringResources.tag_movies)
                CategoryKey.science -> showTopic(StringResources.science,
                    DrawableResources.cat_science, StringResources.tag_science)
                CategoryKey.sports -> showTopic(StringResources.sports,
                    DrawableResources.cat_sports, StringResources.tag_sports)
                CategoryKey.punjabi -> showTopic(StringResources.punjabi,
                    DrawableResources.ic_punjabi,
                    StringResources.tag_punjabi)
                else -> {
                }
            }
        }

        // The view is a FloatingActionButton held as its ImageButton supertype; the safe call
        // tolerates a layout without this id.
        val fa_close: ImageButton? = findViewById<FloatingActionButton>(ViewIds.fa_close)
        fa_close?.setOnClickListener(BackClickListener(this))

        val btnChallengeFriend: Button =
            findViewById<Button>(ViewIds.button_challenge_friend)
        // Both listeners get the raw categoryName rather than the parsed key, so the next screen
        // receives the extra exactly as this one got it.
        btnChallengeFriend.setOnClickListener(
            ChallengeFriendClickListener(this, categoryName)
        )

        val btnRandomChallenge: Button =
            findViewById<Button>(ViewIds.button_challenge_random)
        btnRandomChallenge.setOnClickListener(
            RandomChallengeClickListener(this, categoryName)
        )
    }

    companion object
}

/**
 * Delegating to onBackPressed makes the close button behave exactly like the system Back button.
 */
private class BackClickListener(
    private val activity: SelectOpponentActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}

private class ChallengeFriendClickListener(
    private val activity: SelectOpponentActivity,
    private val category: String?
) : View.OnClickListener {
    /**
     * Sends opponent_type as the enum's name string, INVITED, plus the same Category; finish()
     * afterwards removes this screen from the back stack.
     */
    override fun onClick(v: View?) {
        val intent = Intent(activity, ChallengeFriendActivity::class.java)
        intent.putExtra("opponent_type", ChallengeType.INVITED.name)
        intent.putExtra("Category", category)
        activity.startActivity(intent)
        activity.finish()
    }
}

private class RandomChallengeClickListener(
    private val activity: SelectOpponentActivity,
    private val category: String?
) : View.OnClickListener {
    /**
     * Same flow as the friend path, but it starts StartingQuizActivity directly with opponent_type
     * RANDOM.
     */
    override fun onClick(v: View?) {
        val intent = Intent(activity, StartingQuizActivity::class.java)
        intent.putExtra("opponent_type", ChallengeType.RANDOM.name)
        intent.putExtra("Category", category)
        activity.startActivity(intent)
        activity.finish()
    }
}
