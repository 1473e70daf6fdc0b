/*
 * Holds the invite screen's state as LiveData: the contact list, loading flag, error message and
 * the latest invite link paired with its contact. Loads and searches share one replaceable
 * observer, so starting either cancels the one before. Invite-link requests go into
 * compositeDisposable instead, and consumer classes set their loading flag and result.
 */
package com.bratatia.chaturdroid.feature.ui.invite

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.database.entity.UserNameAndAllPhones
import app.data.sync.ContactRepository
import app.network.api.UserApi
import com.bratatia.chaturdroid.feature.base.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class InviteFriendsViewModel(private val contactsRepository: ContactRepository) : BaseViewModel() {
    /**
     * Has to be set before getInviteLink runs; reading it earlier throws.
     */
    lateinit var userApi: UserApi

    lateinit var disposableObserver: DisposableObserver<List<UserNameAndAllPhones>>

    val contacts = MutableLiveData<List<UserNameAndAllPhones>>()
    val error = errorMessage
    val loading = MutableLiveData<Boolean>()
    /**
     * isLoading, loadingLiveData and loading are one object, as are error, errorLiveData and
     * errorMessage.
     */
    val isLoading: MutableLiveData<Boolean> get() = loading
    val inviteResult = MutableLiveData<Pair<String?, UserNameAndAllPhones?>>()

    val errorLiveData: LiveData<String>
        get() = error

    val loadingLiveData: LiveData<Boolean>
        get() = loading

    val contactsLiveData: LiveData<List<UserNameAndAllPhones>>
        get() = contacts

    override fun onCleared() {
        super.onCleared()
        disposeObserver()
    }

    fun disposeObserver() {
        if (::disposableObserver.isInitialized) {
            if (!disposableObserver.isDisposed) {
                disposableObserver.dispose()
            }
        }
    }

    fun loadContacts(page: Int, pageSize: Int) {
        // Disposing first means results of an older load or search can no longer reach contacts.
        disposeObserver()
        disposableObserver =
            ContactsObserver(this)

        // Work runs on the io scheduler and results come back on the main thread, where the
        // observer may set LiveData values. A page is delivered only after 400 ms pass with no
        // newer one.
        contactsRepository.getContactsPage(page, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .debounce(400, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe(disposableObserver)
    }

    fun searchContacts(searchQuery: String, page: Int, pageSize: Int) {
        disposeObserver()
        disposableObserver =
            SearchContactsObserver(this)
        contactsRepository.searchContacts(searchQuery, page, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .debounce(400, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe(disposableObserver)
    }

    fun getInviteLink(contact: UserNameAndAllPhones? = null) {
        compositeDisposable.add(
            userApi.getInvites()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(ShowLoadingConsumer(this))
                .subscribe(InviteLinkConsumer(this, contact), InviteLinkErrorConsumer(this))
        )
    }
}
