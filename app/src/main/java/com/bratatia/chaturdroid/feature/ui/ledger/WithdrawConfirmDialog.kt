/*
 * Shows a withdrawal confirmation dialog whose state comes from the arguments bundle that
 * newInstance builds. onViewCreated reads those arguments and picks one of three layouts: blocked,
 * enough balance, or below the minimum. It then computes the largest withdrawable amount and hands
 * this dialog to the listeners on the plus, minus, cancel and confirm buttons. The caller supplies
 * a WithdrawConfirmListener through setListener, and WithdrawConfirmAdapter is the implementation
 * the wallet screen uses.
 */
package com.bratatia.chaturdroid.feature.ui.ledger

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.resources.StringResources
import app.databinding.LayoutIds
import app.databinding.ViewIds
import java.util.Locale

class WithdrawConfirmDialog : DialogFragment() {
    /**
     * Defaults that onViewCreated overwrites from the arguments.
     */
    internal var totalEarning = 0.0
    internal var minWithdraw = 10.0
    internal var blockWithdraw = true

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        // FEATURE_NO_TITLE must be requested before the window's content is set, which the dialog
        // fragment does after this method returns.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // inflate for your fragment, as usual
        return inflater.inflate(LayoutIds.fragment_withdraw_confirm, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bundle.getDouble returns 0.0 for a missing key, so the fallbacks here apply only when
        // arguments is null.
        totalEarning = arguments?.getDouble("arg_total_earning") ?: 0.0
        minWithdraw = arguments?.getDouble("arg_min_withdraw") ?: 100.0
        blockWithdraw = arguments?.getBoolean("arg_block_withdraw") ?: blockWithdraw
        // The blocked state takes priority over the balance check. In both non-confirm branches,
        // cancel becomes INVISIBLE and keeps its space, while the amount slider becomes GONE and
        // takes none.
        if (blockWithdraw) {
            view.findViewById<TextView>(ViewIds.textWithdraw_msg)?.apply {
                text = getString(StringResources.withdraw_cash_from_1st_feb)
            }
            view.findViewById<Button>(ViewIds.btnCancel)?.apply {
                visibility = View.INVISIBLE
            }
            view.findViewById<LinearLayout>(ViewIds.amountSlider)?.apply {
                visibility = View.GONE
            }
        } else if (minWithdraw <= totalEarning) {
            view.findViewById<TextView>(ViewIds.textWithdraw_msg)?.apply {
                text = getString(StringResources.wallet_amt_tr_time, minWithdraw)
            }
            view.findViewById<Button>(ViewIds.btnConfirm)?.apply {
                text = getString(StringResources.action_confirm)
            }
            view.findViewById<Button>(ViewIds.btnCancel)?.apply {
                visibility = View.VISIBLE
            }
            view.findViewById<LinearLayout>(ViewIds.amountSlider)?.apply {
                visibility = View.VISIBLE
            }
        } else {
            view.findViewById<TextView>(ViewIds.textWithdraw_msg)?.apply {
                text = getString(StringResources.wallet_amt_tr_min_bal, minWithdraw)
            }
            view.findViewById<Button>(ViewIds.btnCancel)?.apply {
                visibility = View.INVISIBLE
            }
            view.findViewById<LinearLayout>(ViewIds.amountSlider)?.apply {
                visibility = View.GONE
            }
        }

        // round the earnings down to a multiple of the minimum withdrawal
        val maxWithdrawAmt = totalEarning - (totalEarning % minWithdraw)
        // Rounds the earnings down to a multiple of the minimum. With earnings of 250.0 and a
        // minimum of 100.0, 250 % 100 is 50, so the maximum is 200.0, shown as 200.00. Below the
        // minimum, for example 80.0, it is 0.0. Locale.US keeps a period as the decimal separator
        // on any device.
        view.findViewById<TextView>(ViewIds.withdrawAmt).apply {
            text = "%.2f".format(Locale.US, maxWithdrawAmt)
        }

        // The unformatted amount is kept as the view's tag beside the formatted text.
        view.findViewById<TextView>(ViewIds.withdrawAmt).tag = maxWithdrawAmt

        // Only the plus listener receives the maximum; all four listeners receive this dialog.
        view.findViewById<ImageButton>(ViewIds.buttonPlus)?.setOnClickListener(IncrementAmountListener(this, maxWithdrawAmt))
        view.findViewById<ImageButton>(ViewIds.buttonMinus)?.setOnClickListener(DecrementAmountListener(this))
        view.findViewById<Button>(ViewIds.btnCancel)?.setOnClickListener(
            DismissClickListener(
                this
            )
        )
        view.findViewById<Button>(ViewIds.btnConfirm)?.setOnClickListener(
            WithdrawClickListener2(
                this
            )
        )
    }

    /**
     * Must be called before the dialog is confirmed; otherwise listener stays null.
     */
    fun setListener(withdrawConfirmDialogListener: WithdrawConfirmListener) {
        listener = withdrawConfirmDialogListener
    }

    internal var listener: WithdrawConfirmListener? = null

    /**
     * Implemented by WithdrawConfirmAdapter, which passes the amount to the wallet fragment's
     * withdraw view model.
     */
    interface WithdrawConfirmListener {
        fun onWithdrawConfirmed(amount: Double)
    }

    companion object {
        /**
         * A null blockWithdraw is stored as true, so the dialog defaults to the blocked layout.
         */
        fun newInstance(
            totalEarning: Double,
            minWithdraw: Double,
            blockWithdraw: Boolean?
        ): WithdrawConfirmDialog {
            return WithdrawConfirmDialog().apply {
                arguments = Bundle().apply {
                    putDouble("arg_total_earning", totalEarning)
                    putDouble("arg_min_withdraw", minWithdraw)
                    putBoolean("arg_block_withdraw", blockWithdraw ?: true)
                }
            }
        }
    }
}
