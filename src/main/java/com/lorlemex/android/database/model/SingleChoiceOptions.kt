/*
 * Plain list of option strings, the same shape as Question.Options.
 */
package com.lorlemex.android.database.model

data class SingleChoiceOptions(val options: List<String>)
