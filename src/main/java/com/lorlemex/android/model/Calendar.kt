/*
 * Holds one scheduled exercise entry as received, with date and time as strings and the done flags
 * as integers; CalendarEjercicioMapper copies every field except user into Ejercicio.
 */
package com.lorlemex.android.model

data class Calendar(val aerobico: String,
                    val aerobico_descripcion: String,
                    val aerobico_duracion: Int,
                    val descripcion: String,
                    val ejercicio_aerobico: String,
                    val fecha: String,
                    val fuerza: Int,
                    val hora: String,
                    val id: Long,
                    val realizado: Int,
                    val realizado_aerobico: Int,
                    val user: String,
                    val video_aerobico: String)
