/*
 * Turns a fetched announcement list into notification rows for the given language and stores them
 * on a background thread. Each model becomes a NotificationsEntity typed "ANNOUNCEMENTS". The
 * background block then keeps the read marks of stored announcements, saves the list and posts the
 * newest stored notification to notificationLiveData.
 */
package com.bratatia.chaturdroid.feature.ui.home

import app.database.entity.NotificationsEntity
import app.messaging.AppUtils as UiUtils
import com.bratatia.chaturdroid.feature.model.AnnouncementModel
import com.bratatia.chaturdroid.feature.model.RequestResponse
import io.reactivex.functions.Consumer
import org.jetbrains.anko.doAsync

internal class AnnouncementsConsumer(private val viewModel: HomeViewModel, private val languageCode: String): Consumer<RequestResponse<List<AnnouncementModel>>> {
    override fun accept(response: RequestResponse<List<AnnouncementModel>>?) {
        // A null response or null data returns here, so nothing is saved or posted.
        val newData = response?.data ?: return
        // Sized to the response, so adding every item never grows the list.
        val list = ArrayList<NotificationsEntity>(newData.size)

        for (newItem in newData){
            // Title and body are chosen by languageCode. The start and end times become null when
            // the model lacks them.
            val model = NotificationsEntity(UiUtils.toDecimalValue(newItem.id), UiUtils.getLanguageData(languageCode, newItem.titles) as String, UiUtils.getLanguageData(languageCode, newItem.bodies), newItem.toString(), "ANNOUNCEMENTS", imgUrl = newItem.imgUrl, creationTime = newItem.start?.time, endTime = newItem.end?.time, minVersionCode = newItem.minVersionCode, maxVersionCode = newItem.maxVersionCode)

            list.add(model)
        }


        // The repository work runs off the main thread, which is why postValue is used rather than
        // setting the value directly.
        viewModel.doAsync {
            with(viewModel) {
                // An announcement saved before keeps its read mark (its close), which the replacing row would clear.
                val read = notificationsRepository.getAllAnnouncements().filter { it.isRead }.map { it.id }
                notificationsRepository.saveAnnouncements(list.map { if (it.id in read) it.copy(isRead = true) else it })
                // With no stored notification the live data keeps its previous value.
                notificationsRepository.getLatestNotification()?.let{
                    notificationLiveData.postValue(it)
                }
            }
        }
    }
}
