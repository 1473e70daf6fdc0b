/*
 * Retrofit endpoint that fetches the announcement messages as an RxJava Observable of a
 * RequestResponse list.
 */
package app.network.api

import com.bratatia.chaturdroid.feature.model.AnnouncementModel
import com.bratatia.chaturdroid.feature.model.RequestResponse
import io.reactivex.Observable
import retrofit2.http.GET

interface AnnouncementApi {
  @GET("v1/messages") fun getAnnouncements(): Observable<RequestResponse<List<AnnouncementModel>>>
}
