/*
 * Declares a marker annotation kept only in source and absent from compiled classes.
 */
package com.bratatia.chaturdroid.feature.model

@Retention(AnnotationRetention.SOURCE)
annotation class ContestType
