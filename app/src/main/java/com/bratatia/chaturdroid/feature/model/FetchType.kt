/*
 * Declares a marker annotation that is dropped at compile time and never visible at runtime.
 */
package com.bratatia.chaturdroid.feature.model

@Retention(AnnotationRetention.SOURCE)
annotation class FetchType
