/*
 * Adds authorization, source, device-id and version headers to each outgoing request, using an ID
 * token fetched synchronously from the Authenticator. If the server answers 401, the first
 * response is closed and the request is sent once more with a newly requested token.
 */
package app.network.interceptor

import com.google.firebase.auth.GetTokenResult
import com.bratatia.chaturdroid.feature.ui.auth.Authenticator
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(private val session: Authenticator): Interceptor {
    private val SRC: String = "Src"
    private val DEV_ID: String = "deviceId"
    private val VERSION_CODE: String = "VersionCode"
    private val AUTH: String = "Authorization"
    private val BEARER: String = "bearer "

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // blockingGet waits on this OkHttp thread until the token source emits.
        val tokenResult: GetTokenResult? = session.getIdToken(false).blockingGet()
        val builder = request.newBuilder()
        builder.header(AUTH, BEARER + tokenResult?.token)
        builder.header(SRC, "Android")
        builder.header(DEV_ID, session.getDeviceUUID())
        builder.header(VERSION_CODE, 58.toString())
        val authenticatedRequest = builder.build()

        val response = chain.proceed(authenticatedRequest)
        if (response.code == 401) {
            // retry once with a force-refreshed token; the first response is closed before the call goes on
            response.close()
            val refreshToken: GetTokenResult? = session.getIdToken(true).blockingGet()
            // Built from the already authenticated request, so the source, device and version
            // headers carry over and only the authorization header is replaced.
            val builder1 = authenticatedRequest.newBuilder()
            builder1.header(AUTH, BEARER + refreshToken?.token)
            val response = chain.proceed(builder1.build())
            return response
        }
        return response
    }
}
