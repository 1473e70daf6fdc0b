/*
 * Reacts to a failed contest start on the details screen. An insufficient-balance key gets a
 * snackbar whose action opens the payment page for the contest fee; any other result goes to the
 * generic error display. Every failure, whatever its key, is then logged to analytics and to the
 * device log.
 */
package com.bratatia.chaturdroid.feature.ui.contests.details

import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.Observer

import com.google.firebase.analytics.FirebaseAnalytics
import com.bratatia.chaturdroid.feature.model.ContestModel
import com.bratatia.chaturdroid.feature.ui.webpages.PaymentActivity

import app.devicelog.DeviceLogger
import app.network.api.Resource
import app.messaging.UiHelpers
import com.bratatia.chaturdroid.feature.R

internal class ContestStartFailObserver(
    private val activity: ContestDetailsActivity
) : Observer<Resource<ContestModel>> {
    override fun onChanged(it: Resource<ContestModel>?) {
        if (it?.data?.mesgKey == "insufficient_money_balance") {
            UiHelpers.showErrorSnackbarWithAction(
                activity,
                activity.getString(R.string.insufficient_money_balance),
                activity.getString(R.string.action_add_money)
            ) {
                // The payment page loads the contest's fee; onActivityResult hears how it ended.
                val fee = activity.intent.getParcelableExtra<ContestModel>("arg_contest")?.moneyNeeded?.toDoubleOrNull() ?: 0.0
                activity.startActivityForResult(Intent(activity, PaymentActivity::class.java).putExtra("key_amt_to_load", fee), 1023)
            }
        } else {
            UiHelpers.showErrorResponse(activity, it?.data)
        }

        // Runs after both branches; a null resource logs a null message key.
        val bundle1 = Bundle()
        bundle1.putString(FirebaseAnalytics.Param.ITEM_NAME, "contest")
        bundle1.putString(FirebaseAnalytics.Param.CONTENT, it?.data?.mesgKey)
        activity.firebaseAnalytics.logEvent("contest_start_fail", bundle1)
        DeviceLogger.log(
            "${activity.getTag()},contest_start_fail",
            it?.data?.mesgKey
        )

    }
}
