/*
 * Holds one response record as an immutable Kotlin data class, so instances compare by value and
 * can be changed only through copy.
 */
package com.lorlemex.android.model.response

/**
 * Every property is non-null, and poblacion alone is typed Any, so code reading it must check its
 * runtime type first.
 */
data class Centro(
    val api: String,
    val codigo: String,
    val correo: String,
    val country: String,
    val created: String,
    val direccion: String,
    val dominio: String,
    val id: Int,
    val imagen: String,
    val nombre: String,
    val o_configuracion: Int,
    val o_controles: Int,
    val o_dietas: Int,
    val o_documentos: Int,
    val o_ejercicio: Int,
    val o_graficas: Int,
    val o_informes: Int,
    val o_mensajes: Int,
    val o_video: Int,
    val pacientes: Int,
    val poblacion: Any,
    val profesionales: Int,
    val status: String,
    val telefono: String,
    val tipo: Int
)
