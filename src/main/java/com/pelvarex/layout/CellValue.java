package com.pelvarex.layout;

/** A cell's padding, fill, spacing or size value; the statics are the defaults of a new cell. */
public class CellValue {
	static final CellValue padTop = new FixedValue(0), padLeft = new FixedValue(0), padBottom = new FixedValue(0),
			padRight = new FixedValue(0), fillX = new FixedValue(0), fillY = new FixedValue(0), none = new FixedValue(0);
}
