package com.bratatia.chaturdroid.feature.ui.ledger

/**
 * The two ledger kinds; adapters, rows and fetches branch on it.
 */
enum class LedgerType {
    coin,
    money
}
