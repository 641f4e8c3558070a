/*
 * One sale record with item, invoice, store, status and unit counts; @Keep preserves the
 * capitalized property names from shrinking.
 */
package com.lorlemex.android.model

import androidx.annotation.Keep

@Keep
data class Balance(
    val ConnectionName: String,
    val InvoiceDate: String,
    val InvoiceNumber: String,
    val ItemName: String,
    val ItemSKU: String,
    val SaleAuth: String,
    val Status: String,
    val StoreId: String,
    val TransactionNo: String,
    val Units: Int,
    val UnitsBonus: Int
)
