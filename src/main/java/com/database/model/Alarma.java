/*
 * Holds one alarm record. It has a string id and the strings texto, hora, tipo and fecha, plus
 * repetir and activa as ints. Setters and getters pass values in and out unchanged, with no range
 * or null checks.
 */
package com.database.model;

import androidx.annotation.NonNull;

public class Alarma {
	private String _id;
	private String texto;
	private int repetir;
	private String hora;
	private String tipo;
	private String fecha;
	private int activa;

	public String get_id() {
		return _id;
	}

	/**
	 * The annotation is not enforced at runtime, so a null passed here is stored as is.
	 */
	public void set_id(@NonNull String _id) {
		this._id = _id;
	}

	public void setTipo (String tipo) {
		this.tipo = tipo;
	}

	public void setTexto (String texto) {
		this.texto = texto;
	}

	public void setRepetir (int repetir) {
		this.repetir = repetir;
	}

	public void setHora (String hora) {
		this.hora = hora;
	}

	public void setFecha (String fecha) {
		this.fecha = fecha;
	}

	public void setActiva (int activa) {
		this.activa = activa;
	}

	public String getTipo() {
		return tipo;
	}

	public String getTexto() {
		return texto;
	}

	public int getRepetir() {
		return repetir;
	}

	public String getHora() {
		return hora;
	}

	public String getFecha() {
		return fecha;
	}

	public int getActiva() {
		return activa;
	}
}
