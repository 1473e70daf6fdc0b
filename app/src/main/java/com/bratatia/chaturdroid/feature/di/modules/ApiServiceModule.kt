/*
 * Supplies the app's network layer: provideRetrofit asks RetrofitProvider for a Retrofit built
 * around the given Authenticator, and every other provider turns that Retrofit into an
 * implementation of one API interface. The Retrofit must be made first and passed to each
 * provider, and sharing one instance keeps every service on the same configuration. The imports
 * rename each interface, so for example QuizApiService here is ChallengeApi.
 */
package com.bratatia.chaturdroid.feature.di.modules

import app.network.api.AnnouncementApi as AnnouncementsApiService
import app.network.api.CommunityApi as CommunityApiService
import app.network.api.ContactApi as ContactsApiService
import app.network.api.ContestApi as ContestsApiService
import app.network.api.LeaderBoardApi as LeaderBoardApiService
import app.network.api.LedgerApi as LedgerApiService
import app.network.api.LogApi as LogsApiService
import app.network.api.ChallengeApi as QuizApiService
import app.network.api.RetrofitProvider
import app.network.api.TopicApi as TopicsApiService
import app.network.api.UserApi as UserApiService
import app.network.api.WithdrawApi as WithdrawApiService
import com.bratatia.chaturdroid.feature.ui.auth.Authenticator
import retrofit2.Retrofit

object ApiServiceModule {

    @JvmStatic
    fun provideRetrofit(authenticator: Authenticator) : Retrofit {
        return RetrofitProvider.createRetrofit(authenticator)
    }

    @JvmStatic
    fun provideAnnouncementApi(retrofit: Retrofit) : AnnouncementsApiService {
        // Retrofit.create returns a new proxy on each call, so calling a provider twice yields two
        // distinct service objects over the same Retrofit.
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
        // Returns a ChallengeApi through the QuizApiService alias.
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
