/*
 * Checks how TableCell's merge, copyFrom and space treat set, unset and negative values.
 */
package com.pelvarex.layout;

import static org.junit.Assert.*;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.esotericsoftware.tablelayout.Value;

public class TableCellTest {
	@Test
	public void mergeTakesOnlySetValuesAndCopyTakesAll() {
		Table table = new Table();
		TableCell target = TableCell.newCell(table);
		TableCell source = new TableCell(table);
		source.space(4);
		source.expandXFlag = true;
		// merge takes the source's space and expand flag, but keeps the target's Value.zero top
		// padding and colspan of 1, which the source leaves unset.
		target.merge(source);
		assertEquals(4f, target.spaceTopValue.get(target), 0f);
		assertSame(Value.zero, target.padTopValue);
		assertEquals(Integer.valueOf(1), target.colspan);
		assertTrue(target.expandXFlag);
		target.merge(null);
		assertEquals(Integer.valueOf(1), target.colspan);
		// copyFrom takes the source's unset fields too, so padTop and colspan become null.
		target.copyFrom(source);
		assertNull(target.padTopValue);
		assertNull(target.colspan);
		assertFalse(target.isIgnored());
	}

	@Test
	public void spaceSharesOneValueAndRejectsNegatives() {
		TableCell cell = TableCell.newCell(new Table());
		cell.space(2);
		assertSame(cell.spaceTopValue, cell.spaceRightValue);
		assertSame(cell.spaceLeftValue, cell.spaceBottomValue);
		assertThrows(IllegalArgumentException.class, () -> cell.space(-1));
	}
}
