/*
 * Request-code constants equal to the insulin searches' literal request codes.
 */
package com.lorlemex.android.ui.fragments

const val BASAL_CODE=12342
const val RAPID_CODE=1234
