/*
 * Holds a card number and five survey answers as request fields; each answer is a string
 * defaulting to "0", and key is fixed.
 */
package com.lorlemex.android.model.requestparams

data class SurveyParams(
        var cardnumber: String = "",
        var changemylifestyle: String = "0",
        var digitalapplications: String = "0",
        var interrupttreatment: String = "0",
        var searchinformation: String = "0",
        var takemytreatment: String = "0",
        val key: String = "YOUR_API_KEY"
)
