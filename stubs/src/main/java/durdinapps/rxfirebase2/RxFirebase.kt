// Stand-in for RxFirebase 2 (durdinapps.rxfirebase2, not served): Rx wrappers over the Firebase stand-ins.
package durdinapps.rxfirebase2

import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GetTokenResult
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.functions.Function

/** The task's result, handed on in the thread that completes it. */
private fun <T : Any> Task<T>.toMaybe(): Maybe<T> = Maybe.create { emitter ->
    addOnCompleteListener(Runnable::run) { task ->
        if (task.isSuccessful) task.result?.let(emitter::onSuccess) ?: emitter.onComplete()
        else emitter.onError(task.exception!!)
    }
}

object RxFirebaseAuth {
    @JvmStatic fun signInWithCredential(firebaseAuth: FirebaseAuth, credential: AuthCredential): Maybe<AuthResult> =
        firebaseAuth.signInWithCredential(credential).toMaybe()
}

object RxFirebaseUser {
    @JvmStatic fun getIdToken(firebaseUser: FirebaseUser, forceRefresh: Boolean): Maybe<GetTokenResult> =
        firebaseUser.getIdToken(forceRefresh).toMaybe()
}

/**
 * getDocument and getCollection emit a snapshot even for a missing document or an empty query,
 * where RxFirebase completes empty.
 */
object RxFirestore {
    /** The document's snapshot, whether it exists or not. */
    @JvmStatic fun getDocument(ref: DocumentReference): Maybe<DocumentSnapshot> = ref.get().toMaybe()

    /** The query's documents now, matching or not. */
    @JvmStatic fun getCollection(query: Query): Maybe<QuerySnapshot> = query.get().toMaybe()

    @JvmStatic fun observeDocumentRef(ref: DocumentReference) = snapshots(ref, BackpressureStrategy.BUFFER)

    /** The objects that the existing document's snapshots map to. */
    @JvmStatic fun <T : Any> observeDocumentRef(ref: DocumentReference, strategy: BackpressureStrategy, clazz: Class<T>): Flowable<T> =
        snapshots(ref, strategy).filter { it.exists() }.map(DocumentSnapshotMapper.of(clazz))

    /**
     * The listener's error is dropped, where RxFirebase would end the stream with it.
     */
    private fun snapshots(ref: DocumentReference, strategy: BackpressureStrategy): Flowable<DocumentSnapshot> = Flowable.create({ emitter ->
        val registration = ref.addSnapshotListener(EventListener { value, _ -> emitter.onNext(value!!) })
        emitter.setCancellable(registration::remove)
    }, strategy)

    @JvmStatic fun observeQueryRef(query: Query): Flowable<QuerySnapshot> = Flowable.create({ emitter ->
        val registration = query.addSnapshotListener(EventListener { value, _ -> emitter.onNext(value!!) })
        emitter.setCancellable(registration::remove)
    }, BackpressureStrategy.BUFFER)
}

/** Maps a snapshot to an object of the given class. */
class DocumentSnapshotMapper<T : DocumentSnapshot, U> private constructor(private val clazz: Class<U>) : Function<T, U> {
    override fun apply(snapshot: T): U = snapshot.toObject(clazz)!!

    companion object {
        @JvmStatic fun <U> of(clazz: Class<U>) = DocumentSnapshotMapper<DocumentSnapshot, U>(clazz)
    }
}
