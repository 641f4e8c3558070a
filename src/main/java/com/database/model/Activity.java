/*
 * Plain data holder for one activity record: a string id and guid, a date with start and end hours
 * as strings, an integer type code and a float quantity. Each field has a getter and a setter that
 * copy the value unchanged, with no validation.
 */
package com.database.model;

import androidx.annotation.NonNull;

public class Activity {
	private String _id;
	private String guid;
	private String hour_from;
	private String hour_to;
	private String date;
	private int datatype;
	private float quantity;

	public String get_id() {
		return _id;
	}

	public void set_id(@NonNull String _id) {
		this._id = _id;
	}

	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	public String getHour_from() {
		return hour_from;
	}

	public void setHour_from(String hour_from) {
		this.hour_from = hour_from;
	}

	public String getHour_to() {
		return hour_to;
	}

	public void setHour_to(String hour_to) {
		this.hour_to = hour_to;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public int getDatatype() {
		return datatype;
	}

	public void setDatatype(int datatype) {
		this.datatype = datatype;
	}

	public float getQuantity() {
		return quantity;
	}

	public void setQuantity(float quantity) {
		this.quantity = quantity;
	}
}
