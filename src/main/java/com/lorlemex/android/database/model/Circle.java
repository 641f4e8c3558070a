/*
 * Serializable record of an id, a name and a doctor, filled through setters.
 */
package com.lorlemex.android.database.model;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class Circle implements Serializable {
	@NonNull
	private int _id;
	private String name;
	private String doctor;

	public void setDoctor (String doctor) {
		this.doctor = doctor;
	}

	public void setName (String name) {
		this.name = name;
	}

	@NonNull
	public int get_id() {
		return _id;
	}

	public void set_id(@NonNull int _id) {
		this._id = _id;
	}

	/**
	 * Null reads as an empty string here and in getName, so callers can display both without null
	 * checks.
	 */
	public String getDoctor() {
		return doctor != null ? doctor : "";
	}

	public String getName() {
		return name != null ? name : "";
	}
}
