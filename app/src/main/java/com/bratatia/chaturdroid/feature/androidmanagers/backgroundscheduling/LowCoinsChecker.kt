package com.bratatia.chaturdroid.feature.androidmanagers.backgroundscheduling

import com.bratatia.chaturdroid.feature.model.RequestResponse
import com.bratatia.chaturdroid.feature.model.UserDetails
import io.reactivex.functions.Consumer

/**
 * Notifies a user whose coins balance is below 50, the balance that the app shows as low; a missing
 * balance is not checked.
 */
internal class LowCoinsChecker(private val service: ChaturTaskService) : Consumer<RequestResponse<UserDetails>> {
    override fun accept(response: RequestResponse<UserDetails>) {
        val coins = response.data?.coinsBalance ?: return
        if (coins < 50) ChaturTaskService.checkLowCoin(service)
    }
}
