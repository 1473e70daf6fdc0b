/*
 * Records nanosecond timestamps before and after passing the request down the chain, then returns
 * the response unchanged.
 */
package app.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

class TimingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val t1 = System.nanoTime()
        val response = chain.proceed(request)
        val t2 = System.nanoTime()
        return response
    }
}
