/*
 * Mutable value holder pairing a date string and text with an integer icon.
 */
package com.lorlemex.android.repository

data class HistoryItem(var date: String, var text: String, var icon: Int)
