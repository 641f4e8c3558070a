/*
 * Holds seven String fields; being a data class, it gets value-based equals, hashCode and copy.
 */
package com.lorlemex.android.logmeal

data class ModelVersions(
    val drinks: String,
    val foodType: String,
    val foodgroups: String,
    val foodrec: String,
    val ingredients: String,
    val ontology: String,
    val segmentation: String
)
