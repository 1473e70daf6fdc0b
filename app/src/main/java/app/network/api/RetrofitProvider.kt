/*
 * Builds a Retrofit instance whose OkHttp client adds auth once per call and timing per network
 * request, and whose calls are parsed with custom Moshi adapters and run on the io scheduler.
 */
package app.network.api

import app.network.interceptor.AuthInterceptor
import app.network.interceptor.TimingInterceptor
import com.bratatia.chaturdroid.feature.ui.auth.Authenticator
import com.squareup.moshi.Moshi
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

class RetrofitProvider {

  companion object {

    /**
     * Each call builds a new client and Moshi instance, so callers that want one shared setup must
     * keep the result.
     */
    fun createRetrofit(authenticator: Authenticator): Retrofit {

      // The application interceptor runs once per call. The network interceptor runs for each
      // network request, including redirects, and is skipped for cache hits.
      val okClient = OkHttpClient.Builder()
          .connectTimeout(1, TimeUnit.MINUTES)
          .readTimeout(30, TimeUnit.SECONDS)
          .writeTimeout(15, TimeUnit.SECONDS)
          .addInterceptor(AuthInterceptor(authenticator))
          .addNetworkInterceptor(TimingInterceptor())
          .build()


      // Adapters added here are consulted before Moshi's built-in ones.
      val moshi = Moshi.Builder()
          .add(DateAdapter())
          .add(LeaderBoardListAdapter())
          .build()

      return Retrofit.Builder()
          .client(okClient)
          .baseUrl(System.getProperty("chatur.api.url", "https://api.example/"))
          .addConverterFactory(MoshiConverterFactory.create(moshi))
          .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
          .build()

    }
  }

}
