/*
 * Commands for the main screen, each with a numeric string code.
 */
package com.dallarel.core.util

enum class MainCommand(val type: String) {
    OpenTabHistoryPurchaseDrone("1"),
    OpenTabHistoryJob("2"),
    OpenTabAgro("3"),
    OpenWaitingPaymentAgro("4")
}
