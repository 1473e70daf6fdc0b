/*
 * Retrofit declarations for contests: listing them by type, loading one contest, posting updates
 * for single questions, and reading a contest's prize distribution and result. Every call returns
 * an Observable of RequestResponse.
 */
package app.network.api

import com.bratatia.chaturdroid.feature.model.ContestModel
import com.bratatia.chaturdroid.feature.model.ContestQuestionPost
import com.bratatia.chaturdroid.feature.model.ContestScore
import com.bratatia.chaturdroid.feature.model.PrizeDistribution
import com.bratatia.chaturdroid.feature.model.RequestResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ContestApi {
  @GET("/v1/contests/{contestId}/distribution")
  fun getContestDistribution(@Path("contestId") id: String): Observable<RequestResponse<PrizeDistribution>>

  @POST("/v1/contests/{contestId}/questions/{questionId}")
  fun updateContestQuestion(@Path("contestId") contestId: String, @Path("questionId") questionId: String, @Body post: ContestQuestionPost): Observable<RequestResponse<Any>>

  /**
   * A null start leaves that query parameter out, while fields is always sent.
   */
  @GET("/v1/contests/{contestId}")
  fun getContest(@Path("contestId") contestId: String, @Query("fields") fields: String, @Query("start") start: Boolean?): Observable<RequestResponse<ContestModel>>

  /**
   * With no leading slash, this path resolves against the base URL's own path, while the
   * slash-prefixed paths replace that path.
   */
  @GET("v1/contests") fun getContests(@Query("type") type: String): Observable<RequestResponse<List<ContestModel>>>


  @GET("/v1/contests/{contestId}/result")
  fun getContestResult(@Path("contestId") id: String): Observable<RequestResponse<ContestScore>>
}
