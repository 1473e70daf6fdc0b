/*
 * Retrofit declarations for the challenge flow: create a challenge, start it by id, then submit
 * answers to a quiz by id. Each call returns an Observable of the shared RequestResponse wrapper.
 */
package app.network.api

import com.bratatia.chaturdroid.feature.model.Challenge
import com.bratatia.chaturdroid.feature.model.ChallengeResponse
import com.bratatia.chaturdroid.feature.model.QuestionPost
import com.bratatia.chaturdroid.feature.model.QuestionResult
import com.bratatia.chaturdroid.feature.model.RequestResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ChallengeApi {
  @POST("/v1/challenges") fun createChallenge(@Body challenge: Challenge): Observable<RequestResponse<ChallengeResponse>>

  /**
   * The challenge id fills the path, and this GET returns the same ChallengeResponse shape as
   * creation.
   */
  @GET("/v1/challenges/{challengeId}/start")

  fun startChallenge(@Path("challengeId") challengeId: String): Observable<RequestResponse<ChallengeResponse>>

  @POST("/v1/quizzes/{quizId}")
  fun submitQuiz(@Path("quizId") quizId: String, @Body post: QuestionPost): Observable<RequestResponse<QuestionResult>>
}
