/*
 * Holds the top-level text view that BluetoothAvisoActivity assigns in onCreate.
 */
@file:JvmName("BluetoothAvisoActivityKt")

package com.lorlemex.android.ui.activities

import android.widget.TextView

lateinit var explicacion: TextView
