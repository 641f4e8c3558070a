/*
 * Integer constants: two private to this file and two public for use across the package.
 */
package com.lorlemex.android.ui.fragments

private const val SELECT_FILE = 10002
private const val REQUEST_CAMERA = 10001

const val PESO_BPICKER = 10000
const val ALTURA_BPICKER = 10001
