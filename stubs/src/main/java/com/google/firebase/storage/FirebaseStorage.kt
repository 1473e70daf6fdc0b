// Stand-in for Firebase Storage (com.google.firebase:firebase-storage, not served): no storage server. Files are
// kept under the app's files folder ("firebase-storage/<path>"); a file's download URL is its file:// URI.
package com.google.firebase.storage

import android.net.Uri
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.io.File

class FirebaseStorage private constructor() {
    val reference get() = StorageReference("")

    companion object {
        private val instance = FirebaseStorage()

        @JvmStatic fun getInstance() = instance
    }
}

class StorageException(message: String) : Exception(message)

class StorageReference internal constructor(val path: String) {
    private val file get() = File(FirebaseApp.getInstance().applicationContext.filesDir, "firebase-storage/$path")

    fun child(pathString: String) = StorageReference("$path/$pathString".split('/').filter { it.isNotEmpty() }.joinToString("/"))

    /** Copies the content at the URI into this reference. */
    fun putFile(uri: Uri): UploadTask = UploadTask(try {
        val input = FirebaseApp.getInstance().applicationContext.contentResolver.openInputStream(uri)
            ?: throw StorageException("Cannot read $uri")
        file.parentFile?.mkdirs()
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        Tasks.forResult(UploadTask.TaskSnapshot(this))
    } catch (e: Exception) {
        Tasks.forException(e)
    })

    val downloadUrl: Task<Uri>
        get() = if (file.exists()) Tasks.forResult(Uri.fromFile(file)) else Tasks.forException(StorageException("Object does not exist at $path"))

    fun delete(): Task<Void> = if (file.delete()) Tasks.forResult(null) else Tasks.forException(StorageException("Object does not exist at $path"))
}

/** An upload that has already ended; its task gives the snapshot or the failure. */
class UploadTask internal constructor(private val task: Task<TaskSnapshot>) {
    class TaskSnapshot(val storage: StorageReference)

    fun addOnFailureListener(listener: OnFailureListener) = apply { task.addOnFailureListener(listener) }

    fun <R> continueWithTask(continuation: Continuation<TaskSnapshot, Task<R>>): Task<R> = task.continueWithTask(continuation)
}
