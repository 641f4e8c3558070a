package com.lorlemex.android.model.response

import com.lorlemex.android.model.Carrousel

/**
 * Pairs a Carrousel model object with a string code; both fields are non-null.
 */
data class CarrouselResponse(val carrousel:Carrousel,val code:String)
