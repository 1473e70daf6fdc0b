package com.bratatia.chaturdroid.feature.helpers.permissions

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Asks for runtime permissions on behalf of a fragment. A permission already held answers at once;
 * otherwise a headless fragment in the fragment's child fragment manager makes the platform's
 * request and hears its answer.
 */
class PermissionRequester(private val fragment: Fragment) {

    fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(fragment.requireContext(), permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Emits one PermissionResult on the main thread, then completes. A request for a permission
     * that is already being asked for shares the pending answer.
     */
    fun request(permission: String): Observable<PermissionResult> {
        if (isGranted(permission)) {
            return Observable.just(PermissionResult(granted = true, neverAskAgain = false))
        }
        val manager = fragment.childFragmentManager
        val requestFragment = manager.findFragmentByTag(TAG) as? PermissionRequestFragment
            ?: PermissionRequestFragment().also { manager.beginTransaction().add(it, TAG).commitNow() }
        return requestFragment.request(permission)
    }

    private companion object {
        const val TAG = "PermissionRequester"
    }
}

/**
 * The headless fragment that holds the pending requests, one subject per permission.
 */
class PermissionRequestFragment : Fragment() {

    private val pending = HashMap<String, PublishSubject<PermissionResult>>()

    internal fun request(permission: String): Observable<PermissionResult> =
        pending[permission] ?: PublishSubject.create<PermissionResult>().also {
            pending[permission] = it
            requestPermissions(arrayOf(permission), REQUEST_CODE)
        }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode != REQUEST_CODE) return
        if (permissions.isEmpty() || grantResults.isEmpty()) {
            val cancelled = pending.values.toList()
            pending.clear()
            cancelled.forEach {
                it.onNext(PermissionResult(granted = false, neverAskAgain = false))
                it.onComplete()
            }
            return
        }
        permissions.forEachIndexed { index, permission ->
            val subject = pending.remove(permission) ?: return@forEachIndexed
            val granted = grantResults[index] == PackageManager.PERMISSION_GRANTED
            subject.onNext(PermissionResult(granted, !granted && !shouldShowRequestPermissionRationale(permission)))
            subject.onComplete()
        }
    }

    private companion object {
        const val REQUEST_CODE = 42
    }
}
