package com.bratatia.chaturdroid.feature.ui.home

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.network.api.AnnouncementApi
import app.network.api.CommunityApi
import app.network.api.UserApi
import app.database.entity.NotificationsEntity
import app.data.sync.NotificationRepository
import app.messaging.RxHelpers
import com.bratatia.chaturdroid.feature.base.BaseViewModel
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.UploadTask
import com.bratatia.chaturdroid.feature.model.CommunityModel
import com.bratatia.chaturdroid.feature.model.UserDetails
import com.bratatia.chaturdroid.feature.ui.auth.Authenticator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.jetbrains.anko.doAsync

/**
 * Home View Model.
 *
 * @param authenticator
 * @param storage
 * @param notificationsRepository
 * @param announcementsApiService
 * @param communityApiService
 * @constructor
 *
 * Other properties
 * @property messageLiveData
 * @property userApiService
 * @property loadingLiveData
 * @property navigationLiveData
 * @property statusLiveData
 * @property communityLiveData
 * @property notificationLiveData
 * @property userDetailsLiveData
 * @property tag
 */
class HomeViewModel constructor(
    /**
     * Authenticator for current user.
     */
    val authenticator: Authenticator,
    private val storage: FirebaseStorage,
    val notificationsRepository: NotificationRepository,
    private val announcementsApiService: AnnouncementApi,
    private val communityApiService : CommunityApi
) : BaseViewModel() {

    val messageLiveData: MutableLiveData<String>
    /**
     * lateinit: it must be assigned before refreshFcmToken completes, because
     * FcmTokenCompleteListener reads it.
     */
    lateinit var userApiService: UserApi
    val loadingLiveData: MutableLiveData<Boolean>
    val navigationLiveData: MutableLiveData<Class<*>>
    val statusLiveData: MutableLiveData<Pair<Int, Boolean>>
    /**
     * Log tag shared by the helper listener classes in this package.
     */
    internal val tag = "HomeViewModel"
    val userDetailsLiveData = MutableLiveData<UserDetails>()
    val notificationLiveData = MutableLiveData<NotificationsEntity>()
    val communityLiveData = MutableLiveData<CommunityModel>()

    /** The user's details and the upload state, as the data-binding layouts read them. */
    fun getDetails() = userDetailsLiveData

    fun getLoading() = loadingLiveData

    init {
        statusLiveData = MutableLiveData()
        navigationLiveData = MutableLiveData()
        loadingLiveData = MutableLiveData()
        messageLiveData = MutableLiveData()
        // Called last in init, so every LiveData above exists before any result is posted to it.
        fetchUserDetails()
    }

    /**
     * Fetch the current user's details for [userDetailsLiveData]
     * using [RxHelpers].
     */
    private fun fetchUserDetails() {
        // Kept in compositeDisposable so the request can be cleared along with the model. The
        // fetch runs on io and results arrive on the main thread.
        compositeDisposable.add(
            RxHelpers
                .flowableOrEmpty(authenticator.getCurrentUserId())
                .flatMap(UserDetailsFetcher(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    UserDetailsConsumer(this),
                    ProfileErrorLogger(this)
                )
        )
    }

    /**
     * Delete profile photo
     * Delete the Profile photo from Firebase storage.
     */
    fun deleteProfilePhoto() {
        val storageRef: StorageReference = storage.reference
        val imageRef = storageRef
            .child("/profilePhotos/" + authenticator.getCurrentUserId() + "/photo")
        val deleteTask: Task<Void> = imageRef.delete()

        // postValue lets the flag be set from any thread.
        loadingLiveData.postValue(true)
        deleteTask
            .addOnFailureListener(ResetStateFailureListener(this))
            .addOnCompleteListener(RemoveCompleteListener(this))

    }

    /**
     * Get current FCM Token from Firebase Instance ID.
     * and submit it to the server to register.
     */
    fun refreshFcmToken() {
        // The result goes to FcmTokenCompleteListener, which sends the token through
        // userApiService.
        FirebaseInstanceId.getInstance().instanceId
            .addOnCompleteListener(
                FcmTokenCompleteListener(
                    this
                )
            )
    }

    /**
     * Load community from server.
     */
    fun loadCommunity(communityId: String) {
        compositeDisposable.add(
            communityApiService
                .getCommunity(communityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    CommunityConsumer(this),
                    CommunityErrorLogger(
                        this
                    )
                )
        )
    }

    /** Loads the community of the user's details again. */
    fun getCommunity() = userDetailsLiveData.value?.communityId?.let { loadCommunity(it) }

    /** The screen that the home shows, as the contest home's buttons pick it. */
    fun selectedOption() = statusLiveData

    /**
     * Fetches announcements and hands lang to AnnouncementsConsumer together with each result.
     */
    fun changeLanguage(lang: String) {
        compositeDisposable.add(
            announcementsApiService
                .getAnnouncements()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    AnnouncementsConsumer(this, lang),
                    AnnouncementErrorLogger(this)
                )
        )
    }
    /**
     * Runs [DismissAnnouncementAction] for the given notification in the background.
     */
    fun updateNotificationSetting(disableNotification: NotificationsEntity) {
        // doAsync runs the action off the main thread.
        doAsync(task = DismissAnnouncementAction(this, disableNotification))
    }

    /**
     * Runs [ClearAnnouncementAction] for the given id in the background.
     */
    fun deleteCommunity(id: Long) {
        // doAsync runs the action off the main thread.
        doAsync(task = ClearAnnouncementAction(this, id))
    }

    /**
     * This is used to upload profile picture in FireBase and
     * post its download URL to [messageLiveData].
     * @param file is the local file URI which has to be uploaded.
     */
    fun uploadProfilePhoto(file: Uri) {
        val storageRef: StorageReference = storage.reference
        val imageRef = storageRef
            .child("/profilePhotos/" + authenticator.getCurrentUserId() + "/photo")
        val uploadTask: UploadTask = imageRef.putFile(file)

        loadingLiveData.postValue(true)
        // This listener sits on the upload itself. A failed upload is also rethrown by
        // DownloadUrlContinuation, so UploadUrlCompleteListener's failure branch runs as well.
        uploadTask.addOnFailureListener(UploadFailureListener(this))
        uploadTask
            .continueWithTask(DownloadUrlContinuation(imageRef))
            .addOnCompleteListener(UploadUrlCompleteListener(this))
    }

}
