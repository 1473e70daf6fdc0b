/*
 * Shows a contest's name and a finish time ten minutes after its validTill, split across hour,
 * minute and AM/PM views. It then observes contestScore and asks ContestsViewModel to schedule a
 * score fetch for the contest id. The contest comes from the "arg_contest" parcelable extra, and
 * the activity finishes at once without it. Going back opens ContestTakenDetailActivity with the
 * same extras.
 */
package com.bratatia.chaturdroid.feature.ui.contests

import android.content.Intent
import android.os.Bundle
import android.widget.ImageButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import app.databinding.LayoutIds
import app.databinding.ViewIds
import com.bratatia.chaturdroid.feature.model.ContestModel
import com.bratatia.chaturdroid.feature.ui.BaseActivity
import com.bratatia.chaturdroid.feature.ui.contests.details.ContestTakenDetailActivity
import dagger.android.AndroidInjection
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class ContestResultActivity : BaseActivity() {

  /**
   * "hh" is the 12-hour clock (01–12), so it only reads correctly together with the "aa" marker.
   */
  private val hourFormat = SimpleDateFormat("hh", Locale.getDefault())
  private val minuteFormat = SimpleDateFormat("mm", Locale.getDefault())
  private val amPmFormat = SimpleDateFormat("aa", Locale.getDefault())

  override fun onBackPressed() {
    super.onBackPressed()
    // Forwards every extra, including arg_contest, so the detail screen gets the same contest.
    startActivity(Intent(this, ContestTakenDetailActivity::class.java).apply {
      putExtras(intent)
    })
    finish()
  }

  lateinit var contestsViewModel: ContestsViewModel

  @Inject
  lateinit var contestsVMFactory: ContestsViewModelFactory

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Must run before contestsVMFactory is read below, or the lateinit property throws.
    AndroidInjection.inject(this)
    setContentView(LayoutIds.activity_contest_result)
    contestsViewModel = ViewModelProviders.of(this, contestsVMFactory).get(ContestsViewModel::class.java)
    addViewModel(contestsViewModel)
    if (!intent.hasExtra("arg_contest")) {
      finish()
      return
    }
    val contestModel: ContestModel = intent.getParcelableExtra("arg_contest")
    findViewById<TextView>(ViewIds.contestName).text = contestModel.name
    // Calendar.add carries over hours and days. For example, validTill 23:55 gives 00:05 the next
    // day, shown as "12", "05", "AM".
    val finishTime: Calendar = Calendar.getInstance().apply {
      time = contestModel.validTill
      add(Calendar.MINUTE, 10)
    }
    findViewById<TextView>(ViewIds.contestTimeHr).text = hourFormat.format(finishTime.time)
    findViewById<TextView>(ViewIds.contestTimeMi).text = minuteFormat.format(finishTime.time)
    findViewById<TextView>(ViewIds.contestTimeAM).text = amPmFormat.format(finishTime.time)
    // With ?., a layout that has no buttonBack view gets no listener instead of crashing.
    findViewById<ImageButton>(ViewIds.buttonBack)?.setOnClickListener(
        BackClickListener(this)
    )
    contestsViewModel.contestScore.observe(this, ContestScoreObserver(this))
    // The fetch is scheduled only for a non-null id. The observer is attached first, so it
    // receives the score that results.
    contestModel.id?.run {
      contestsViewModel.scheduleScoreFetch(this)
    }
  }

}
