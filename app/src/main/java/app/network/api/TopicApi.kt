/*
 * Retrofit endpoint that fetches the topic list for a language, sent as the lang query parameter.
 */
package app.network.api

import com.bratatia.chaturdroid.feature.model.RequestResponse
import com.bratatia.chaturdroid.feature.model.TopicModel
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface TopicApi {
  @GET("v1/topics") fun getTopics(@Query("lang") lang: String): Observable<RequestResponse<List<TopicModel>>>
}
