/*
 * Declares a year constant, 2021, for fragments in this package.
 */
package com.lorlemex.android.ui.fragments

const val DEFAULT_DATE = 2021
