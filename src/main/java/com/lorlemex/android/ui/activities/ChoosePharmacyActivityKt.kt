/*
 * Extra key under which callers pass the product name read by ChoosePharmacyActivity.
 */
@file:JvmName("ChoosePharmacyActivityKt")

package com.lorlemex.android.ui.activities

const val PRODUCT_ARG = "product_arg"
