/*
 * Checks and requests the contacts read permission through PermissionRequester and imports device
 * contacts through ContactRepository. It passes both results to the fragment through two LiveData
 * fields. Each subscription is added to disposables inherited from BaseViewModel. The import runs
 * on the io scheduler and reports back on the main thread.
 */
package com.bratatia.chaturdroid.feature.ui.invite

import android.Manifest
import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.bratatia.chaturdroid.feature.base.BaseViewModel
import com.bratatia.chaturdroid.feature.helpers.permissions.PermissionRequester
import com.bratatia.chaturdroid.feature.helpers.permissions.PermissionResult
import app.data.sync.ContactRepository
import app.contacts.ContactsManager
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ContactsViewModel(
    private val contactsRepository: ContactRepository
)  : BaseViewModel() {

    /**
     * contactsManager is created from the first caller's argument and then reused, so a different
     * activity passed later is ignored; rxPermissions is made anew for each call's fragment.
     */
    private lateinit var rxPermissions: PermissionRequester
    private lateinit var contactsManager: ContactsManager
    /**
     * Carries each permission result emitted by the request. PermissionResultObserver reacts to
     * it.
     */
    val contactsLiveData = MutableLiveData<PermissionResult>()
    /**
     * Set to true by ImportCompleteAction when an import finishes. HomeNavigationObserver reacts
     * to it.
     */
    val importCompleteLiveData = MutableLiveData<Boolean>()

    fun requestPermission(requester: Fragment) {
        rxPermissions = PermissionRequester(requester)

        // A result is posted to contactsLiveData, and an error is only logged.
        disposables.add(rxPermissions.request(Manifest.permission.READ_CONTACTS)
            .subscribe(PermissionResultConsumer(this),PermissionErrorHandler))
    }

    /**
     * This also replaces rxPermissions, so it must be called with a fragment that is still
     * attached.
     */
    fun hasPermission(requester: Fragment, permString: String): Boolean {
        rxPermissions = PermissionRequester(requester)
        return rxPermissions.isGranted(permString)
    }

    fun importContacts(activity: Activity?) {
        if (!::contactsManager.isInitialized)
            contactsManager = ContactsManager(activity)
        // A new PhoneNumberUtil instance is created on every import.
        val phoneUtils = PhoneNumberUtil.createInstance(activity)
        // Errors are logged by ImportErrorHandler, and importCompleteLiveData is not set in that
        // case.
        disposables.add(
            contactsRepository.importContacts(contactsManager, phoneUtils)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ImportCompleteAction(this), ImportErrorHandler)
        )
    }

}
