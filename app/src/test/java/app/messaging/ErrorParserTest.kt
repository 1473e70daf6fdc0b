/*
 * Checks that ErrorParser.parseError yields an ERROR resource with no data in two cases: a 500
 * whose body is shaped like an error envelope, and a 502 whose body is a JSON array.
 */
package app.messaging

import app.network.api.ResourceStatus
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

/** The fallbacks of parseError; an error body's envelope reaching Resource.error is in ApiServicesTest. */
class ErrorParserTest {

    /**
     * Response.error builds a failed Retrofit response from a code and body, wrapped in
     * HttpException as a failed call would be.
     */
    private fun refused(code: Int, body: String) = ErrorParser.parseError<Any>(HttpException(Response.error<Any>(code, body.toResponseBody())))

    @Test
    fun a500KeepsTheThrowableThoughItsBodyIsAnEnvelope() {
        val resource = refused(500, """{"mesgKey":"internal_error_no_retry","statusCode":500}""")
        assertEquals(ResourceStatus.ERROR, resource.status)
        assertNull(resource.data)
    }

    @Test
    fun aBodyThatIsNoEnvelopeLeavesTheThrowable() {
        val resource = refused(502, "[1, 2]")
        assertEquals(ResourceStatus.ERROR, resource.status)
        assertNull(resource.data)
    }
}
