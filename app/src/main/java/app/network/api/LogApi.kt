/*
 * Retrofit endpoints that post a ChaturLog to the logs path and an EventsPojo to the client-events
 * path. Both replies decode into an untyped map with string keys.
 */
package app.network.api

import com.bratatia.chaturdroid.feature.model.ChaturLog
import com.bratatia.chaturdroid.feature.model.EventsPojo
import com.bratatia.chaturdroid.feature.model.RequestResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface LogApi {
  @POST("/v1/logs") fun postLog(@Body log: ChaturLog): Observable<RequestResponse<Map<String, Any>>>

  @POST("/v1/client-events") fun postEvents(@Body events: EventsPojo): Observable<RequestResponse<Map<String, Any>>>
}
