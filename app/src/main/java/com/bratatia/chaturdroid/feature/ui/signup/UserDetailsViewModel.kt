package com.bratatia.chaturdroid.feature.ui.signup

import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.bratatia.chaturdroid.feature.base.BaseViewModel
import app.network.api.Resource
import app.network.api.UserApi
import app.messaging.ErrorParser
import com.bratatia.chaturdroid.feature.model.UserDetails
import com.bratatia.chaturdroid.feature.ui.auth.Authenticator

/**
 * all business logic for this Activity goes here
 * posts the result to observers
 *
 * @see BaseViewModel
 */
class UserDetailsViewModel(private val authenticator: Authenticator) : BaseViewModel() {
    /**
     * This must be assigned before either method runs, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userApi: UserApi

    /**
     * this LiveData object can be observed for any new changes in the user details. Activities should put
     * their observer over this LiveData and updates the UI accordingly
     */
    val userDetailsLiveData = MutableLiveData<Resource<UserDetails>>()

    /**
     * Loads the "friends" details of the current user and posts the result.
     */
    fun loadFriends() {
        // Does nothing when there is no current user. Results are posted to the same LiveData that
        // saveUserDetails uses.
        authenticator.getCurrentUserId()?.let {
            compositeDisposable.add(userApi.getUserDetails(it, "friends")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { userDetailsLiveData.value = Resource.loading() }
                .subscribe(
                    { friendsList -> userDetailsLiveData.value = Resource.success(friendsList) },
                     { throwable -> userDetailsLiveData.value = ErrorParser.parseError(throwable) })
            )
        }
    }

    /**
     * Saves the user details through the user API
     */
    fun saveUserDetails(userDetails: UserDetails) {
        // Throws NullPointerException at once when there is no current user, before any loading
        // state is posted.
        compositeDisposable.add(userApi.updateUser(
            authenticator.getCurrentUserId()!!, userDetails)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { userDetailsLiveData.value = Resource.loading() }
            .subscribe(
             { profileResponse -> userDetailsLiveData.value = Resource.success(profileResponse) },
                 { throwable -> userDetailsLiveData.value = ErrorParser.parseError(throwable!!) })
        )
    }

    /**
     * Sends only the details that are set, such as a new photo or language, through the same update.
     */
    fun updateUserDetails(userDetails: UserDetails) = saveUserDetails(userDetails)
}
