/*
 * Two serializable singleton genders, Male and Female, carrying no extra data.
 */
package com.obveria.trainingsdk.data

import java.io.Serializable

sealed class Gender: Serializable{
    object Male : Gender()
    object Female : Gender()
}
