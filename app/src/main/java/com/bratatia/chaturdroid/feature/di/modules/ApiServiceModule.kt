package com.bratatia.chaturdroid.feature.di.modules

import app.quiz.core.data.network.AnnouncementsApiService
import app.quiz.core.data.network.CommunityApiService
import app.quiz.core.data.network.ContactsApiService
import app.quiz.core.data.network.ContestsApiService
import app.quiz.core.data.network.LeaderBoardApiService
import app.quiz.core.data.network.LedgerApiService
import app.quiz.core.data.network.LogsApiService
import app.quiz.core.data.network.QuizApiService
import app.network.api.RetrofitProvider
import app.quiz.core.data.network.TopicsApiService
import app.quiz.core.data.network.UserApiService
import app.quiz.core.data.network.WithdrawApiService
import com.bratatia.chaturdroid.feature.ui.auth.Authenticator
import retrofit2.Retrofit

/**
 * All services are created from the one Retrofit instance passed in. They share the authenticator
 * and the configuration that RetrofitProvider sets up.
 */
object ApiServiceModule {

    @JvmStatic
    fun provideRetrofit(authenticator: Authenticator) : Retrofit {
        // Each call creates a new Retrofit. Keep one and pass it to the service providers, or each
        // service gets its own client setup.
        return RetrofitProvider.createRetrofit(authenticator)
    }

    @JvmStatic
    fun provideAnnouncementApi(retrofit: Retrofit) : AnnouncementsApiService {
        // retrofit.create returns a new proxy of the interface on every call. The proxy is cheap,
        // but it is not cached here.
        return retrofit.create(AnnouncementsApiService::class.java)
    }

    @JvmStatic
    fun provideCommunityApi(retrofit: Retrofit) : CommunityApiService {
        return retrofit.create(CommunityApiService::class.java)
    }

    @JvmStatic
    fun provideContactsApi(retrofit: Retrofit) : ContactsApiService {
        return retrofit.create(ContactsApiService::class.java)
    }

    @JvmStatic
    fun provideContestsApi(retrofit: Retrofit) : ContestsApiService {
        return retrofit.create(ContestsApiService::class.java)
    }

    @JvmStatic
    fun provideQuizApi(retrofit: Retrofit) : QuizApiService {
        return retrofit.create(QuizApiService::class.java)
    }

    @JvmStatic
    fun provideLeaderBoardApi (retrofit: Retrofit) : LeaderBoardApiService {
        return retrofit.create(LeaderBoardApiService::class.java)
    }

    @JvmStatic
    fun provideLedgerApi (retrofit: Retrofit) : LedgerApiService {
        return retrofit.create(LedgerApiService::class.java)
    }

    @JvmStatic
    fun provideLogsApi (retrofit: Retrofit) : LogsApiService {
        return retrofit.create(LogsApiService::class.java)
    }

    @JvmStatic
    fun provideTopicsApi (retrofit: Retrofit) : TopicsApiService {
        return retrofit.create(TopicsApiService::class.java)
    }

    @JvmStatic
    fun provideUserApi (retrofit: Retrofit) : UserApiService {
        return retrofit.create(UserApiService::class.java)
    }

    @JvmStatic
    fun provideWithdrawApi (retrofit: Retrofit) : WithdrawApiService {
        return retrofit.create(WithdrawApiService::class.java)
    }

}
