/*
 * A row view holder that renders one ledger entry: its title, creation date, closing balance,
 * signed amount and a status-coloured background. Its type, coin or money, is fixed at creation
 * and picks the thumbnail, the balance string and the amount format. Rows are recycled, so bind
 * resets every view it may change before it applies the new entry. Pending entries show a help
 * icon whose listener calls back into showPendingDialog.
 */
package com.bratatia.chaturdroid.feature.ui.ledger

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LayoutIds
import app.databinding.StringIds
import app.databinding.ViewIds
import app.resources.ColorResources
import app.resources.DrawableResources
import app.resources.StringResources
import com.bratatia.chaturdroid.feature.model.Ledger
import org.jetbrains.anko.AlertDialogBuilder
import java.text.NumberFormat
import java.util.Locale

internal class LedgerViewHolder(
    view : View,
    private val ledgerType: LedgerType
) : RecyclerView.ViewHolder(view) {

    private val titleView: TextView
    private val amountView: TextView
    private val balanceView: TextView
    private val dateView: TextView
    private val thumbnailView: ImageView

    internal val helpImageView: ImageView

    private var ledger: Ledger? = null

    init {

        titleView = view.findViewById(ViewIds.title)
        amountView = view.findViewById(ViewIds.tv_amount)
        balanceView = view.findViewById(ViewIds.tv_balance)
        dateView = view.findViewById(ViewIds.tv_time)
        thumbnailView = view.findViewById(ViewIds.thumbnail)
        helpImageView = view.findViewById(ViewIds.imageHelp)

        // Sets a listener whose onClick does nothing, so the row is clickable but a tap has no
        // effect.
        itemView.setOnClickListener(NoOpClickListener)
    }

    /**
     * A null ledger renders placeholder values: the title "loading", an empty date, a zero balance
     * and a grey amount.
     */
    fun bind(ledger: Ledger?) {
        this.ledger = ledger

        titleView.text = ledger?.displayText ?: "loading"

        // Clears the date first, so a recycled row never keeps the previous entry's date when this
        // entry has none.
        dateView.text = ""
        ledger?.dateCreated?.also {
            dateView.text = DateFormats.dateFormat.format(it)
        }

        val balance = ledger?.balance ?: 0.0
        if (ledgerType == LedgerType.money) {
            balanceView.text = itemView.context.resources.getString(
                StringResources.closing_balance_rupee,
                balance
            )

            thumbnailView.setImageDrawable(
                AppCompatResources.getDrawable(itemView.context, DrawableResources.ic_money_winings)
            )

            // Formats the amount as Indian rupees with the en-IN currency formatter.
            amountView.text = (NumberFormat.getCurrencyInstance(Locale("en", "IN")))
                .format(ledger?.amount ?: 0.0)
        } else {
            balanceView.text = itemView.context.resources.getString(
                StringResources.closing_balance_coin,
                balance
            )

            thumbnailView.setImageDrawable(
                AppCompatResources.getDrawable(itemView.context, DrawableResources.ic_coin_bg)
            )

            amountView.text =  itemView.context.resources.getString(
                StringIds.double_number_format,
                ledger?.amount
            )
        }

        // The colour follows the sign. For example, -50 uses the minus colour, 20 uses the add
        // colour, and 0 or a missing amount shows dark grey.
        val amount = ledger?.amount ?: 0.0
        if (amount < 0) {
            amountView.setTextColor(ContextCompat.getColor(itemView.context, ColorResources.color_money_minus))
        } else if (amount > 0) {
            amountView.setTextColor(ContextCompat.getColor(itemView.context, ColorResources.color_money_add))
        } else {
            amountView.setTextColor(Color.DKGRAY)
        }

        // The icon is hidden by default and only the PENDING branch reveals it, so recycled rows
        // do not keep it.
        helpImageView.visibility = View.GONE

        // Status strings must match exactly. FAILURE uses the yellow start colour, and SUCCESS,
        // null or any unknown status fall back to white.
        when (ledger?.status) {
            "PENDING" -> {
                itemView.setBackgroundColor(
                    ContextCompat.getColor(itemView.context, ColorResources.colorYellow)
                )

                helpImageView.visibility = View.VISIBLE
                helpImageView.setOnClickListener(HelpClickListener(this))
            }

            "SUCCESS" -> {
                itemView.setBackgroundColor(
                    ContextCompat.getColor(itemView.context, ColorResources.color_white)
                )
            }

            "FAILURE" -> {
                itemView.setBackgroundColor(
                    ContextCompat.getColor(itemView.context, ColorResources.yellow_start_color)
                )
            }

            else -> {
                itemView.setBackgroundColor(
                    ContextCompat.getColor(itemView.context, ColorResources.color_white)
                )
            }
        }

        itemView.invalidate()
    }

    /**
     * Builds and shows an alert with the pending-explanation message and a single positive button.
     */
    internal fun showPendingDialog(context: Context) {
        AlertDialogBuilder(context).apply {
            message(StringResources.withdraw_pemding_explain)
            positiveButton(StringResources.action_ok)
        }.show()
    }

    companion object {

        /**
         * Inflates the row without attaching it, because RecyclerView adds the view itself.
         */
        fun create(parent: ViewGroup, ledgerType: LedgerType): LedgerViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(LayoutIds.item_ledger, parent, false)

            return LedgerViewHolder(view, ledgerType)
        }
    }
}
