package com.bratatia.chaturdroid.feature.ui.home

import app.database.entity.NotificationsEntity
import org.jetbrains.anko.AnkoAsyncContext

internal class DismissAnnouncementAction(private val viewModel: HomeViewModel, private val announcement: NotificationsEntity): (AnkoAsyncContext<HomeViewModel>) -> Unit {
    override fun invoke(that: AnkoAsyncContext<HomeViewModel>) {
        with(viewModel){
            // The id must be non-null. Deleting before the lookup keeps the dismissed entry from
            // coming back as latest; with none left, null replaces it, so a new view shows no card.
            notificationsRepository.deleteNotification(announcement.id!!)
            notificationLiveData.postValue(notificationsRepository.getLatestNotification())
        }
    }
}
