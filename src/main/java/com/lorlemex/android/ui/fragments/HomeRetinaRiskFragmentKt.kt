/*
 * Declares the preference key used for the purchase history in this package.
 */
package com.lorlemex.android.ui.fragments

const val PURCHASE_HISTORIC_KEY = "purchase_historic_key"
