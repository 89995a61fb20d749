package com.d.a.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Disposable;
import com.d.a.assets.Fonts;

/**
 * One ranking line: rank, optional plane image, time, and three counts read from an int array.
 */
public final class RecordRow extends Actor implements Disposable {

	private int rowIndex = 0;

	private int planeIndex = 0;

	private String labelText;
	private String timeText;
	private String goldText;
	private String hundredsText;
	private String centsText;

	private TextureRegion baseRegion;
	private TextureRegion planeRegion;

	public final void animateIn() {
		this.getActions().clear();
		// start one screen height below the final slot and slide up, later rows slower
		setPosition(15.0F, 650 - rowIndex * 70 - 800 - 75);
		addAction(Actions.moveBy(0.0F, 800.0F, 1.0f + rowIndex * 0.3f, Interpolation.pow5Out));
	}

	/**
	 * Expects at least 8 entries: rank, plane (-1 means empty), day, hour, minute and three
	 * values.
	 */
	public final void setData(int[] datas) {
		rowIndex = datas[0];
		// The shown rank is one-based, so 0 displays as "1".
		labelText = rowIndex + 1 + "";

		this.planeIndex = datas[1];
		// An empty record shows no time, and loadRegions then skips the plane image.
		if (planeIndex == -1)
			timeText = "";
		else
			timeText = datas[2] + "日" + datas[3] + "时" + datas[4] + "分";
		goldText = "x" + datas[5];
		hundredsText = "x" + datas[6];
		centsText = "x" + datas[7];

	}

	/**
	 * Needs RecordPanel.atlas to be loaded already, otherwise the lookup fails.
	 */
	public final void loadRegions() {
		baseRegion = RecordPanel.atlas.findRegion("phk");
		planeRegion = null;
		if (planeIndex != -1)
			planeRegion = RecordPanel.atlas.findRegion((planeIndex + 1) + "");
	}

	@Override
	public final void dispose() {
	}

	@Override
	public final void draw(SpriteBatch batch, float parentAlpha) {

		float recordX = getX();
		float recordY = getY();
		batch.draw(baseRegion, recordX, recordY);
		if (planeRegion != null)
			batch.draw(planeRegion,
					recordX + 64 - planeRegion.getRegionWidth() / 2,
					recordY + 30 - planeRegion.getRegionHeight() / 2);
		Fonts.drawCentered(batch, Fonts.getLabelFont(), labelText, recordX + 6.0F, recordY + 40.0F,
				25.0F, Color.WHITE);
		Fonts.drawText(batch, Fonts.getLabelFont(), timeText, recordX + 105.0F, recordY + 35.0F, Color.WHITE);
		Fonts.drawText(batch, Fonts.getLabelFont(), goldText, recordX + 283.0F, recordY + 35.0F, Color.WHITE);
		Fonts.drawText(batch, Fonts.getLabelFont(), hundredsText, recordX + 354.0F, recordY + 35.0F, Color.WHITE);
		Fonts.drawText(batch, Fonts.getLabelFont(), centsText, recordX + 408.0F, recordY + 35.0F, Color.WHITE);
		super.draw(batch, parentAlpha);
	}
}
