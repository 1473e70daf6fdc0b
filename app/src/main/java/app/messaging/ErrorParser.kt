/*
 * Turns a failed call's throwable into an error Resource. For an HTTP error other than 500, the
 * error body is read and Gson parses it as a RequestResponse. In every other case, including when
 * reading or parsing fails, the throwable itself is wrapped.
 */
package app.messaging

import app.network.api.Resource
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.bratatia.chaturdroid.feature.application.Log2
import com.bratatia.chaturdroid.feature.model.RequestResponse
import java.io.IOException
import retrofit2.HttpException

object ErrorParser {

    fun <T> parseError(throwable : Throwable): Resource<T> {
        if (throwable is HttpException) {
            try {
                val body    = throwable.response()!!.errorBody()!!
                val err     = body.string()
                Log2.debug("ErrorResponse", "Error: $err")
                // A 500 body is logged but not parsed, and the code falls through to wrap the
                // throwable.
                if (throwable.code() != 500) {
                    return Resource.error(Gson().fromJson(
                        JsonParser().parse(err),
                        RequestResponse<T>().javaClass
                    ))
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
            }
        }
        Log2.debug("parseError", "${(throwable as? HttpException)?.response()?.errorBody()?.string()}")

        return Resource.error(throwable)
    }

}
