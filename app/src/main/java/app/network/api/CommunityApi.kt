/*
 * Retrofit endpoint that loads one community by id, which fills the path segment, and wraps the
 * result in RequestResponse.
 */
package app.network.api

import com.bratatia.chaturdroid.feature.model.CommunityModel
import com.bratatia.chaturdroid.feature.model.RequestResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path

interface CommunityApi {
  @GET("v1/communities/{communityId}") fun getCommunity(@Path("communityId") id: String): Observable<RequestResponse<CommunityModel>>
}
