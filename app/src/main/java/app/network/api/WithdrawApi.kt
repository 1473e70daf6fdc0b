/*
 * Retrofit endpoint that submits a withdrawal as a POST to the ledgers path that LedgerApi reads
 * with GET, and decodes the reply as a WithdrawResult.
 */
package app.network.api

import com.bratatia.chaturdroid.feature.model.RequestResponse
import com.bratatia.chaturdroid.feature.model.WithdrawPost
import com.bratatia.chaturdroid.feature.model.WithdrawResult
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface WithdrawApi {

  @POST("/v1/ledgers") fun requestWithdraw(@Body withdraw: WithdrawPost): Observable<RequestResponse<WithdrawResult>>
}
