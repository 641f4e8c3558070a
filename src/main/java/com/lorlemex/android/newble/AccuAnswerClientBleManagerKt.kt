/*
 * Declares the broadcast action that initialize sends for unbonded devices.
 */
package com.lorlemex.android.newble

const val ACCU_ANSWER_BONDED = "lorlemex.accuanswer.peripheral.bondend"
