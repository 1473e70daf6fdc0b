/*
 * Room database type exposing accessors for the contact, notification and phone DAOs;
 * DatabaseModule builds it and hands the DAOs out.
 */
package com.bratatia.chaturdroid.feature.di.modules

import androidx.room.RoomDatabase
import app.data.dao.ContactDao
import app.data.dao.NotificationDao
import app.data.dao.PhoneDao

abstract class AppDatabase: RoomDatabase() {

    abstract fun contactDao(): ContactDao

    abstract fun notificationDao(): NotificationDao

    abstract fun phoneDao(): PhoneDao
}
