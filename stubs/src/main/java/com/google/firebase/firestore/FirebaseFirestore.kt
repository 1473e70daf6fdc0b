// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore, not served): an in-memory document
// store of maps. Reads complete at once; snapshot listeners hear every later write, on the main thread.
// The stand-in backend (backend.BackendServer) writes the documents that the app reads.
package com.google.firebase.firestore

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Timestamp
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class FirebaseFirestore private constructor() {
    /**
     * The settings are only kept: snapshots return values as they were written, whereas Firestore
     * with timestamps in snapshots turned off hands back Timestamp fields as Date.
     */
    var firestoreSettings = FirebaseFirestoreSettings.Builder().build()
    internal val documents = ConcurrentHashMap<String, Map<String, Any?>>()
    private val listeners = CopyOnWriteArrayList<Runnable>()

    fun collection(collectionPath: String) = CollectionReference(this, collectionPath)

    internal fun write(path: String, data: Map<String, Any?>) {
        documents[path] = data
        // Each write reruns every listener, even one on another collection, where Firestore calls
        // a listener only when its own results change.
        listeners.forEach { mainThread.post(it) }
    }

    internal fun listen(onChange: Runnable): ListenerRegistration {
        listeners.add(onChange)
        mainThread.post(onChange)
        return ListenerRegistration { listeners.remove(onChange) }
    }

    companion object {
        private val instance = FirebaseFirestore()
        private val mainThread by lazy { Handler(Looper.getMainLooper()) }

        @JvmStatic fun getInstance() = instance
    }
}

class FirebaseFirestoreSettings private constructor(val timestampsInSnapshotsEnabled: Boolean) {
    class Builder {
        private var timestamps = false
        fun setTimestampsInSnapshotsEnabled(value: Boolean) = apply { timestamps = value }
        fun build() = FirebaseFirestoreSettings(timestamps)
    }
}

fun interface ListenerRegistration {
    fun remove()
}

fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}

class FirebaseFirestoreException(message: String) : Exception(message)

open class Query internal constructor(
    internal val firestore: FirebaseFirestore,
    internal val collectionPath: String,
    private val filters: List<(DocumentSnapshot) -> Boolean>
) {
    fun whereEqualTo(field: String, value: Any?) = Query(firestore, collectionPath, filters + { doc -> doc.get(field) == value })

    /** Dates (a Timestamp as its date) and numbers compare by value; other fields never match. */
    fun whereGreaterThan(field: String, value: Any) = Query(firestore, collectionPath, filters + { doc ->
        val (left, right) = order(doc.get(field)) to order(value)
        // Only dates and numbers are ordered here, and a number can match a date by its
        // milliseconds; Firestore also orders strings and matches only values of the same type.
        left != null && right != null && left > right
    })

    private fun order(value: Any?) = when (value) {
        is Timestamp -> value.toDate().time.toDouble()
        is Date -> value.time.toDouble()
        is Number -> value.toDouble()
        else -> null
    }

    private fun snapshot() = QuerySnapshot(firestore.documents.keys.filter { it.substringBeforeLast('/') == collectionPath }.sorted()
        .map { DocumentSnapshot(it.substringAfterLast('/'), firestore.documents[it]) }
        .filter { doc -> filters.all { it(doc) } })

    fun get(): Task<QuerySnapshot> = Tasks.forResult(snapshot())

    fun addSnapshotListener(listener: EventListener<QuerySnapshot>) = firestore.listen { listener.onEvent(snapshot(), null) }
}

class CollectionReference internal constructor(firestore: FirebaseFirestore, path: String) : Query(firestore, path, emptyList()) {
    fun document(documentPath: String) = DocumentReference(firestore, "$collectionPath/$documentPath")
}

class DocumentReference internal constructor(private val firestore: FirebaseFirestore, val path: String) {
    val id get() = path.substringAfterLast('/')

    private fun snapshot() = DocumentSnapshot(id, firestore.documents[path])

    fun get(): Task<DocumentSnapshot> = Tasks.forResult(snapshot())

    fun set(data: Map<String, Any?>): Task<Void> {
        firestore.write(path, data)
        return Tasks.forResult(null)
    }

    fun addSnapshotListener(listener: EventListener<DocumentSnapshot>) = firestore.listen { listener.onEvent(snapshot(), null) }
}

class DocumentSnapshot internal constructor(val id: String, val data: Map<String, Any?>?) {
    fun exists() = data != null

    /** A dotted field path reads a field nested in maps. */
    fun get(field: String): Any? = field.split('.').fold(data as Any?) { value, key -> (value as? Map<*, *>)?.get(key) }

    @Suppress("UNCHECKED_CAST")
    fun <T> toObject(valueType: Class<T>): T? = data?.let { convert(it, valueType) as T }

    private fun convert(value: Any?, type: Type): Any? {
        val raw = when (type) {
            is ParameterizedType -> type.rawType as Class<*>
            is WildcardType -> return convert(value, type.upperBounds[0])
            else -> type as Class<*>
        }
        return when {
            value == null -> null
            List::class.java.isAssignableFrom(raw) -> (value as List<*>).map { convert(it, (type as ParameterizedType).actualTypeArguments[0]) }
            Map::class.java.isAssignableFrom(raw) -> (value as Map<*, *>).mapValues { convert(it.value, (type as ParameterizedType).actualTypeArguments[1]) }
            raw == Date::class.java -> value as? Date ?: Date((value as Number).toLong())
            raw.isEnum -> raw.enumConstants.first { (it as Enum<*>).name == value }
            raw == Long::class.javaObjectType || raw == Long::class.javaPrimitiveType -> (value as Number).toLong()
            raw == Int::class.javaObjectType || raw == Int::class.javaPrimitiveType -> (value as Number).toInt()
            raw == Double::class.javaObjectType || raw == Double::class.javaPrimitiveType -> (value as Number).toDouble()
            value !is Map<*, *> -> value
            else -> raw.getDeclaredConstructor().newInstance().also { bean ->
                generateSequence<Class<*>>(raw) { it.superclass }.flatMap { it.declaredFields.asSequence() }
                    .filter { !java.lang.reflect.Modifier.isStatic(it.modifiers) && value.containsKey(it.name) }
                    .forEach { it.isAccessible = true; it.set(bean, convert(value[it.name], it.genericType)) }
            }
        }
    }
}

class QuerySnapshot internal constructor(val documents: List<DocumentSnapshot>) {
    fun size() = documents.size
}
