/*
 * Holds two nullable Integer settings, ch and ratioserving; a getter returns null if its value was
 * never set.
 */
package com.database.model;

public class ConfigMinimal {
	private Integer ch;
	private Integer ratioserving;

	public Integer getCh() {
		return ch;
	}

	public void setCh(Integer ch) {
		this.ch = ch;
	}

	public Integer getRatioserving() {
		return ratioserving;
	}

	public void setRatioserving(Integer ratioserving) {
		this.ratioserving = ratioserving;
	}
}
