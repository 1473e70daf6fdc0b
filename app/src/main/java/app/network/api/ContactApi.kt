/*
 * Retrofit endpoint that uploads a ContactList as the JSON body and declares the reply payload as
 * untyped Any.
 */
package app.network.api

import com.bratatia.chaturdroid.feature.model.ContactList
import com.bratatia.chaturdroid.feature.model.RequestResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface ContactApi {
  @POST("/v1/contacts") fun postContacts(@Body contacts: ContactList): Observable<RequestResponse<Any>>
}
