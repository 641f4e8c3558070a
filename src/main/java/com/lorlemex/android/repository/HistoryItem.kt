package com.lorlemex.android.repository

/**
 * The date is a String, so sorting by it is textual rather than chronological.
 */
data class HistoryItem(val date: String, val text: String, val icon: Int)
