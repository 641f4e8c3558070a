/*
 * Action of the not-bonded broadcast sent by BGMDiamanBleManager.
 */
package com.lorlemex.android.newble

const val DIAMAN_BGM_BONDED: String = "lorlemex.diamanbgm.peripheral.bondend"
