/*
 * Checks the headers the app's HTTP client adds to each request and how it handles a 401. It uses
 * a MockWebServer as the base URL so each request can be inspected. Responses are queued before
 * each call and taken back in order with takeRequest.
 */
package app.network.interceptor

import app.network.api.StandIns
import com.bratatia.chaturdroid.feature.di.modules.ApiServiceModule
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
class AuthInterceptorTest {

    private val server = MockWebServer()
    private val topics = ApiServiceModule.provideTopicsApi(StandIns.retrofit(server.url("/").toString()))
    private val topicList = MockResponse().setBody("""{"data":[{"id":"gk","tag":"gk","dateCreated":"2019","dateLastModified":"2019"}]}""")

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun everyRequestCarriesTheTokenAndTheClientHeaders() {
        val user = StandIns.signIn()
        server.enqueue(topicList)
        topics.getTopics("en_IN").blockingFirst()

        val request = server.takeRequest()
        // The token is read without forcing a refresh, so it must equal the one the request
        // carried.
        assertEquals("bearer " + user.getIdToken(false).result!!.token, request.getHeader("Authorization"))
        assertEquals(listOf("Android", "device-1", "58"), listOf("Src", "deviceId", "VersionCode").map { request.getHeader(it) })
    }

    @Test
    fun a401IsRetriedOnceWithARefreshedToken() {
        val user = StandIns.signIn()
        // The first answer refuses; a second request follows with a different token, which equals
        // the user's current token afterwards, and it gets the topic list.
        server.enqueue(MockResponse().setResponseCode(401).setBody("""{"mesgKey":"unauth_no_user_from_token"}"""))
        server.enqueue(topicList)
        assertEquals("gk", topics.getTopics("en_IN").blockingFirst().data!![0].tag)
        val refused = server.takeRequest().getHeader("Authorization")
        val retried = server.takeRequest()
        assertNotEquals(refused, retried.getHeader("Authorization"))
        assertEquals(listOf("bearer " + user.getIdToken(false).result!!.token, "Android", "device-1", "58"),
            listOf("Authorization", "Src", "deviceId", "VersionCode").map { retried.getHeader(it) })

        // With two 401 answers in a row, the second reaches the caller as an HttpException, having
        // been retried only once. The server then counts 4 requests: two from the earlier exchange
        // and two here.
        server.enqueue(MockResponse().setResponseCode(401))
        server.enqueue(MockResponse().setResponseCode(401))
        val second = topics.getTopics("en_IN").map { 0 }.onErrorReturn { (it as HttpException).code() }.blockingFirst()
        assertEquals(listOf(401, 4), listOf(second, server.requestCount))
    }
}
