/*
 * Forwards every withdrawal result, null included, from withdrawViewModel's LiveData to the wallet
 * fragment's handleWithdrawResult.
 */
package com.bratatia.chaturdroid.feature.ui.ledger

import androidx.lifecycle.Observer
import app.network.api.Resource
import com.bratatia.chaturdroid.feature.model.WithdrawResult

class WithdrawResultObserver(val fragment: WalletFragment): Observer<Resource<WithdrawResult>> {
    override fun onChanged(res: Resource<WithdrawResult>?) {
        fragment.handleWithdrawResult(res)
    }

}
