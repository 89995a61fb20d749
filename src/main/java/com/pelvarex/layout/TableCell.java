/*
 * Holds the layout settings of one table cell: plain floats for measured sizes, grid position and
 * actor, and Value and boxed fields for padding, spacing, fill, size limits, span, alignment and
 * expansion. newCell gives a cell whose fields are filled with zero or fixed defaults. merge
 * layers another cell over this one by copying only its non-null fields, while copyFrom copies all
 * of them, nulls included. Fluent setters return this so calls can be chained.
 */
package com.pelvarex.layout;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.esotericsoftware.tablelayout.Value;
import com.esotericsoftware.tablelayout.Value.FixedValue;

public final class TableCell {

	private final Table table;
	float minWidth;
	float minHeight;
	float prefWidth;
	float prefHeight;
	boolean fillFlag;
	int columnIndex;
	int rowIndex;
	int index = -1;
	float padTop;
	float padLeft;
	float padBottom;
	float padRight;
	Object actor;
	/**
	 * A null Value here means unset: merge leaves the target's value in place for it.
	 */
	Value padTopValue;
	Value padLeftValue;
	Value padBottomValue;
	Value padRightValue;
	Value fillXValue;
	Value fillYValue;
	Value spaceTopValue;
	Value spaceLeftValue;
	Value spaceBottomValue;
	Value spaceRightValue;
	Value widthValue;
	Value heightValue;
	Value maxWidthValue;
	Value maxHeightValue;
	/**
	 * Boxed types let null mean unset; isIgnored reads a null ignored as false.
	 */
	Float scaleX;
	Float scaleY;
	Integer colspan;
	Integer rowspan;
	Integer growSpan;
	Boolean ignored;
	Integer alignValue;
	Boolean expandXFlag;
	Boolean expandYFlag;

	TableCell(Table table) {
		this.table = table;
	}

	/**
	 * Every Value starts as zero, scales at 0, colspan 1, rowspan and growSpan 0, alignment 1 and
	 * ignored false; only the expand flags stay null, so merging this cell over another overrides
	 * every field but those two.
	 */
	static TableCell newCell(Table table) {
		TableCell cell = new TableCell(table);

		cell.padTopValue      = Value.zero;
		cell.padLeftValue     = Value.zero;
		cell.padBottomValue   = Value.zero;
		cell.padRightValue     = Value.zero;
		cell.fillXValue      = Value.zero;
		cell.fillYValue      = Value.zero;
		cell.spaceTopValue    = Value.zero;
		cell.spaceLeftValue   = Value.zero;
		cell.spaceBottomValue = Value.zero;
		cell.spaceRightValue   = Value.zero;
		cell.widthValue      = Value.zero;
		cell.heightValue     = Value.zero;
		cell.maxWidthValue   = Value.zero;
		cell.maxHeightValue  = Value.zero;
		cell.scaleX            = 0f;
		cell.scaleY            = 0f;
		cell.colspan       = 1;
		cell.rowspan       = 0;
		cell.growSpan      = 0;
		cell.ignored       = false;
		cell.alignValue       = 1;
		return cell;
	}

	public final TableCell space(float space) {
		if (space < 0) {
			throw new IllegalArgumentException("space cannot be < 0.");
		}
		// One FixedValue object is shared by all four sides; zero is allowed, e.g. space(4) sets
		// top, left, bottom and right to the same value of 4.
		spaceTopValue = spaceLeftValue = spaceBottomValue = spaceRightValue = new FixedValue(
				space);
		return this;
	}

	public final Object getActor() {
		return actor;
	}

	/**
	 * Unlike merge, null fields are copied too, and Value objects end up shared between both
	 * cells; sizes, indices and actor are not copied.
	 */
	final void copyFrom(TableCell cell) {
		padTopValue = cell.padTopValue;
		padLeftValue = cell.padLeftValue;
		padBottomValue = cell.padBottomValue;
		padRightValue = cell.padRightValue;
		fillXValue = cell.fillXValue;
		fillYValue = cell.fillYValue;
		spaceTopValue = cell.spaceTopValue;
		spaceLeftValue = cell.spaceLeftValue;
		spaceBottomValue = cell.spaceBottomValue;
		spaceRightValue = cell.spaceRightValue;
		widthValue = cell.widthValue;
		heightValue = cell.heightValue;
		maxWidthValue = cell.maxWidthValue;
		maxHeightValue = cell.maxHeightValue;
		scaleX = cell.scaleX;
		scaleY = cell.scaleY;
		colspan = cell.colspan;
		rowspan = cell.rowspan;
		growSpan = cell.growSpan;
		ignored = cell.ignored;
		alignValue = cell.alignValue;
		expandXFlag = cell.expandXFlag;
		expandYFlag = cell.expandYFlag;
	}

	public final TableCell scaleToOne() {
		scaleX = Float.valueOf(1);
		scaleY = Float.valueOf(1);
		return this;
	}

	public final void setPrefWidth(float prefWidth) {
		this.prefWidth = prefWidth;
	}

	final void merge(TableCell cell) {
		// A null argument leaves the cell unchanged. Example: if the other cell has colspan 2 and
		// a null rowspan, this cell takes colspan 2 and keeps its own rowspan.
		if (cell == null) {
			return;
		}
		if (cell.padTopValue != null) {
			padTopValue = cell.padTopValue;
		}
		if (cell.padLeftValue != null) {
			padLeftValue = cell.padLeftValue;
		}
		if (cell.padBottomValue != null) {
			padBottomValue = cell.padBottomValue;
		}
		if (cell.padRightValue != null) {
			padRightValue = cell.padRightValue;
		}
		if (cell.fillXValue != null) {
			fillXValue = cell.fillXValue;
		}
		if (cell.fillYValue != null) {
			fillYValue = cell.fillYValue;
		}
		if (cell.spaceTopValue != null) {
			spaceTopValue = cell.spaceTopValue;
		}
		if (cell.spaceLeftValue != null) {
			spaceLeftValue = cell.spaceLeftValue;
		}
		if (cell.spaceBottomValue != null) {
			spaceBottomValue = cell.spaceBottomValue;
		}
		if (cell.spaceRightValue != null) {
			spaceRightValue = cell.spaceRightValue;
		}
		if (cell.widthValue != null) {
			widthValue = cell.widthValue;
		}
		if (cell.heightValue != null) {
			heightValue = cell.heightValue;
		}
		if (cell.maxWidthValue != null) {
			maxWidthValue = cell.maxWidthValue;
		}
		if (cell.maxHeightValue != null) {
			maxHeightValue = cell.maxHeightValue;
		}
		if (cell.scaleX != null) {
			scaleX = cell.scaleX;
		}
		if (cell.scaleY != null) {
			scaleY = cell.scaleY;
		}
		if (cell.colspan != null) {
			colspan = cell.colspan;
		}
		if (cell.rowspan != null) {
			rowspan = cell.rowspan;
		}
		if (cell.growSpan != null) {
			growSpan = cell.growSpan;
		}
		if (cell.ignored != null) {
			ignored = cell.ignored;
		}
		if (cell.alignValue != null) {
			alignValue = cell.alignValue;
		}
		if (cell.expandXFlag != null) {
			expandXFlag = cell.expandXFlag;
		}
		if (cell.expandYFlag != null) {
			expandYFlag = cell.expandYFlag;
		}
	}

	public final TableCell setSpanOne() {
		// Sets rowspan and growSpan but leaves colspan untouched.
		rowspan = 1;
		growSpan = 1;
		return this;
	}

	public final void setPrefHeight(float prefHeight) {
		this.prefHeight = prefHeight;
	}

	public final void setMinWidth(float width) {
		minWidth = width;
	}

	public final boolean isIgnored() {
		return ignored != null && ignored.booleanValue();
	}

	/**
	 * The plain float sizes start at 0 until set.
	 */
	public final float getPrefWidth() {
		return prefWidth;
	}

	public final void setMinHeight(float height) {
		minHeight = height;
	}

	public final float getPrefHeight() {
		return prefHeight;
	}

	public final float getMinWidth() {
		return minWidth;
	}

	public final float getMinHeight() {
		return minHeight;
	}
}
