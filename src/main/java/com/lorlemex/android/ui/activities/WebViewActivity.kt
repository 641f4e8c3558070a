package com.lorlemex.android.ui.activities

/**
 * Intent extra keys that callers and this activity must share.
 */
const val TOOLBAR_ARG = "toolbar_arg"

const val WEB_ARG = "web_arg"
