/*
 * Pairs an integer code with a product list that can be null.
 */
package com.lorlemex.android.model.response

data class OrigisItems(
    val code: Int,
    val products: List<Product>?
)
