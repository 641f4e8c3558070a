package com.lorlemex.android.ui.activities

const val NEW_CONTROL = 99

/**
 * Intent extra key; senders and readers must use this same string.
 */
const val EXTRA_FROM_LOGIN = "from_login_key"
