/*
 * Name of the encrypted preferences file that CredentialsManager opens.
 */
package com.lorlemex.android.common

const val ENCRIPTED_PREFS_BIOMETRICS = "secure_prefs_biometrics"
