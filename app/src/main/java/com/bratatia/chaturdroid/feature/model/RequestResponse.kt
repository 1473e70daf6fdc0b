/*
 * Wraps optional data of any type with a status code, messages and a cursor.
 */
package com.bratatia.chaturdroid.feature.model

class RequestResponse<out T>(val data: T? = null, val mesgKey: String? = null, val statusCode: Int? = null, val nextCursor: String? = null, val statusMesg: String? = null)
