package com.bratatia.chaturdroid.feature.ui.home

import android.net.Uri
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.UploadTask

/**
 * To download the URL once Image file is uploaded.
 *
 * @param storageRef reference of the newly uploaded file
 */
internal class DownloadUrlContinuation(private val storageRef: StorageReference) : Continuation<UploadTask.TaskSnapshot, Task<Uri>> {
    /**
     * Rethrowing the upload's exception fails the continued task, so its listeners get the upload
     * error instead of a URL.
     */
    override fun then(task: Task<UploadTask.TaskSnapshot>): Task<Uri> {
        // A failed task with a null exception falls through and still asks for the download URL.
        if (!task.isSuccessful) {
            task.exception?.let {
                throw it
            }
        }
        return storageRef.downloadUrl
    }
}
