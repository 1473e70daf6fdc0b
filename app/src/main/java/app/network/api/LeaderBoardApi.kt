/*
 * Retrofit endpoint that fetches a leaderboard for one contest within one community, with both ids
 * filling path segments in that order.
 */
package app.network.api

import com.bratatia.chaturdroid.feature.model.LeaderBoardResponse
import com.bratatia.chaturdroid.feature.model.RequestResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path

interface LeaderBoardApi {
  @GET("/v1/leaderboards/{contestId}/{communityId}")
  fun getLeaderBoard(@Path("contestId") contestId: String,
      @Path("communityId") communityId: String): Observable<RequestResponse<LeaderBoardResponse>>
}
