/*
 * Holds one exercise entry whose constructor fields are all nullable and mutable, so a record can
 * be partly filled.
 */
package com.lorlemex.android.database.model

data class Ejercicio(
    var guid: Long? = null,
    var fecha: String? = null,
    var hora: String? = null,
    var descripcion: String? = null,
    var realizado: Int? = null,
    var realizado_aerobico: Int? = null,
    var aerobico: String? = null,
    var aerobico_descripcion: String? = null,
    var aerobico_duracion: Int? = null,
    var ejercicio_aerobico: String? = null,
    var video_aerobico: String? = null,
    var fuerza: Int? = null,
    var username: String? = null,
){
     /**
      * Because id is declared in the body, the generated equals, hashCode, toString and copy
      * ignore it.
      */
     var id: Int = 0
}
