/*
 * Holds the notification screen's state in three LiveData fields and fills them by subscribing to
 * repository streams, with the subscribers writing results and errors back into those fields.
 * Repository writes go through Anko's doAsync, so callers return before the work ends.
 */
package com.bratatia.chaturdroid.feature.ui.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.database.entity.NotificationsEntity as NotificationEntity
import app.data.sync.NotificationRepository
import com.bratatia.chaturdroid.feature.base.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.jetbrains.anko.doAsync
import java.util.concurrent.TimeUnit

class NotificationsViewModel(private val notificationsRepository: NotificationRepository) : BaseViewModel() {
    /**
     * Reassignable only inside this class, but the subscribers in this package still set values
     * through the public getter.
     */
    var notifications = MutableLiveData<List<NotificationEntity>>()
        private set

    var errorMessage = MutableLiveData<String?>()
        private set

    var loading = MutableLiveData<Boolean>()
        private set

    fun getNotificationsLiveData() = notifications as LiveData<List<NotificationEntity>>

    fun getErrorMessageLiveData() = errorMessage as LiveData<String?>

    fun geLoadingLiveData() = loading as LiveData<Boolean>

    fun markAllAsRead() {
        doAsync {
            notificationsRepository.clearNotifications()
        }
    }

    fun deleteNotification(notificationsEntity: NotificationEntity) {
        doAsync {
            notificationsRepository.insertNotification(notificationsEntity)
        }
    }

    fun loadNotifications(page: Int, count: Int) {
        val loadSubscriber = NotificationsLoadSubscriber(this)
        // The stream is subscribed on the io scheduler, and debounce drops any item followed by
        // another within 400 ms: items at 0 ms and 300 ms deliver only the second.
        notificationsRepository.getAnnouncements(page, count)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .debounce(400, TimeUnit.MILLISECONDS)
            .subscribe(loadSubscriber)
        // Each call creates its own subscriber and registers it with compositeDisposable from
        // BaseViewModel.
        compositeDisposable.add(loadSubscriber)
    }

    fun refreshNotifications(skip: Int, limit: Int) {
        val refreshSubscriber = NotificationsRefreshSubscriber(this)
        notificationsRepository.getNotifications(skip, limit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .debounce(400, TimeUnit.MILLISECONDS)
            .subscribe(refreshSubscriber)
        compositeDisposable.add(refreshSubscriber)
    }
}
