package com.bratatia.chaturdroid.feature.di.modules

import androidx.room.Room
import app.data.dao.ContactDao
import app.data.dao.NotificationDao
import app.data.dao.PhoneDao
import com.bratatia.chaturdroid.feature.application.BratatiaQuizApplication

object DatabaseModule {

    /**
     * Each call builds a new database named bratatiaQuiz_db. Call it once and share the result so
     * only one instance uses the file.
     */
    fun provideDatabase(app: BratatiaQuizApplication): AppDatabase = Room.databaseBuilder(app, AppDatabase::class.java, "bratatiaQuiz_db")
            .fallbackToDestructiveMigration().build()

    /**
     * The provider names differ from the DAO types they return. Callers get the return type,
     * whatever the name says.
     */
    fun provideChallengeDao(db: AppDatabase): ContactDao = db.contactDao()

    fun provideTopicDao(db: AppDatabase): PhoneDao = db.phoneDao()

    fun providePlayerDao(db: AppDatabase): NotificationDao = db.notificationDao()

}
