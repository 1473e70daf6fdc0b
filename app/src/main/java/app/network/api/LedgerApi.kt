/*
 * Retrofit endpoint that lists ledger entries of one type. When nextCursor is left at its null
 * default, Retrofit omits that query parameter.
 */
package app.network.api

import com.bratatia.chaturdroid.feature.model.Ledger
import com.bratatia.chaturdroid.feature.model.RequestResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface LedgerApi {
  @GET("/v1/ledgers")
  fun getLedgers(@Query("type") type: String, @Query("nextCursor") nextCursor: String? = null): Observable<RequestResponse<List<Ledger>>>
}
