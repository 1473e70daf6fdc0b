/*
 * Retrofit declarations for user-related calls: reading invites, registering an FCM push token,
 * and reading or replacing a user's details by id. Each call returns an Observable of
 * RequestResponse.
 */
package app.network.api

import com.bratatia.chaturdroid.feature.model.FCMTokenPost
import com.bratatia.chaturdroid.feature.model.RequestResponse
import com.bratatia.chaturdroid.feature.model.UserDetails
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface UserApi {
  @GET("/v1/invites") fun getInvites(): Observable<RequestResponse<Map<String, Any>>>

  @POST("/v1/fcm-reg-tokens") fun registerFcmToken(@Body token: FCMTokenPost): Observable<RequestResponse<Map<String, Any>>>

  /**
   * The PUT sends the whole UserDetails body, and the reply decodes as UserDetails.
   */
  @PUT("v1/users/{id}") fun updateUser(@Path("id") id: String, @Body user: UserDetails): Observable<RequestResponse<UserDetails>>

  /**
   * extra defaults to null, and Retrofit then leaves that query parameter out.
   */
  @GET("v1/users/{id}") fun getUserDetails(@Path("id") id: String, @Query("extra") extra: String? = null): Observable<RequestResponse<UserDetails>>
}
