/*
 * Three states of a quiz, from not started through started to ended.
 */
package com.bratatia.chaturdroid.feature.model.enums

enum class QuizState { NOT_STARTED, STARTED, ENDED }
