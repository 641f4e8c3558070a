/*
 * Product with float price and discount; the id defaults to 0, and Serializable lets Java
 * serialization write it.
 */
package com.lorlemex.android.model.response

import java.io.Serializable

data class Product(

    val id: Int = 0,
    val name: String,
    val price: Float,
    val img: String,
    val reference: String,
    val discount: Float
) : Serializable
