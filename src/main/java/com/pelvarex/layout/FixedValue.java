package com.pelvarex.layout;

/** A CellValue of a fixed amount. */
public class FixedValue extends CellValue {
	final float value;

	public FixedValue(float value) {
		this.value = value;
	}
}
