package com.bratatia.chaturdroid.feature.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The state every screen's view model shares, which BaseActivity.observeViewModel shows: the
 * loading overlay, an error and a status message. Subscriptions added to compositeDisposable end
 * when the view model is cleared.
 */
public abstract class BaseViewModel extends ViewModel {

    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public final MutableLiveData<String> statusMessage = new MutableLiveData<>();
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    public final CompositeDisposable disposables = compositeDisposable;

    public MutableLiveData<Boolean> loading() {
        return loading;
    }

    public MutableLiveData<String> errorMessage() {
        return errorMessage;
    }

    public CompositeDisposable disposables() {
        return disposables;
    }

    @Override
    protected void onCleared() {
        compositeDisposable.clear();
    }
}
