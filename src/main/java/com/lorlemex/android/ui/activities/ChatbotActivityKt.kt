/*
 * Top-level constants: one public key name and two private request codes.
 */
@file:JvmName("ChatbotActivityKt")

package com.lorlemex.android.ui.activities

const val NAME_KEY = "name_key"
private const val REQUEST_CAMERA = 10001
private const val SELECT_FILE = 10002
