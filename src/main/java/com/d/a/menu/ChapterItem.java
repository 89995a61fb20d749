/*
 * Draws one row of the achievement list: a background plate, an icon that depends on whether the
 * entry is unlocked, and two lines of text. setIndex must come first, since it picks the texts and
 * builds the progress line, and load reads the same index to choose regions and place the row.
 * Regions come from ChapterPage's static atlas, so load only works after the page has fetched it.
 */
package com.d.a.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Disposable;
import com.c.a.battle.BattleTexts;
import com.c.a.battle.Wallet;
import com.d.a.assets.Fonts;

public final class ChapterItem extends Actor implements Disposable {

	private String title;
	private String progressText;
	private String description;
	private TextureRegion background;
	private TextureRegion icon;
	private int index=0;
	
	public void load(){
		background=ChapterPage.atlas.findRegion("cj");
		if(Wallet.achievementUnlocked[index]){
			// Unlocked rows use the region named by their index number; locked rows all share one
			// region.
			icon=ChapterPage.atlas.findRegion(""+index);
		}else{
			icon=ChapterPage.atlas.findRegion("uncj");
		}
		// Centres the row in the 480-wide layout using integer halves and stacks rows 111 apart
		// downwards: index 0 sits at 518 and index 9 at -481, below view until scrolled.
		setPosition(480/2 - background.getRegionWidth()/2, 518-index*111);
	}
	
	public void setIndex(int index) {
		this.index=index;	
		// The index also selects entries in three BattleTexts arrays, so they must hold at least
		// as many entries as there are rows.
		description=BattleTexts.rankTitles[this.index];		
		title=BattleTexts.levelAchievements[this.index];
		progressText = BattleTexts.achievementNames[this.index] + " ";
		switch (index) {
		// Rows 0 to 2 are single-step goals shown as 1/1 or 0/1; rows 3 to 9 compare the shared
		// kill count with their own target and show the full target once unlocked. For example,
		// 730 kills gives "... 730/1000" on row 4. Any other index leaves only the name and a
		// trailing space.
		case 0:
			if (Wallet.achievementUnlocked[index]) {
				progressText += "1/1";
			} else {
				progressText += "0/1";
			}
			break;
		case 1:
			if (Wallet.achievementUnlocked[index]) {
				progressText += "1/1";
			} else {
				progressText += "0/1";
			}
			break;
		case 2:
			if (Wallet.achievementUnlocked[index]) {
				progressText += "1/1";
			} else {
				progressText += "0/1";
			}
			break;
		case 3:
			if (Wallet.achievementUnlocked[index]) {
				progressText += "500/500";
			} else {
				progressText += Wallet.killCount + "/500";
			}
			break;
		case 4:
			if (Wallet.achievementUnlocked[index]) {
				progressText += "1000/1000";
			} else {
				progressText += Wallet.killCount + "/1000";
			}
			break;
		case 5:
			if (Wallet.achievementUnlocked[index]) {
				progressText += "1500/1500";
			} else {
				progressText += Wallet.killCount + "/1500";
			}
			break;
		case 6:
			if (Wallet.achievementUnlocked[index]) {
				progressText += "2500/2500";
			} else {
				progressText += Wallet.killCount + "/2500";
			}
			break;
		case 7:
			if (Wallet.achievementUnlocked[index]) {
				progressText += "3000/3000";
			} else {
				progressText += Wallet.killCount + "/3000";
			}
			break;
		case 8:
			if (Wallet.achievementUnlocked[index]) {
				progressText += "3500/3500";
			} else {
				progressText += Wallet.killCount + "/3500";
			}
			break;
		case 9:
			if (Wallet.achievementUnlocked[index]) {
				progressText += "6000/6000";
			} else {
				progressText += Wallet.killCount + "/6000";
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void dispose() {
		// Only drops the region references, which belong to the atlas; draw must not run after
		// this.
		background=null;
		icon=null;
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		float x=getX();
		float y=getY();
		batch.draw(background, x, y);
		// Centres the icon on the point 47 units right of and above the row's corner.
		batch.draw(icon, x+47-icon.getRegionWidth()/2, y+47-icon.getRegionHeight()/2);
		Fonts.drawText(batch, Fonts.getLabelFont(), title, x+160, y+80, Color.WHITE);
		Fonts.drawText(batch, Fonts.getLabelFont(), progressText, x+160, y+32, Color.WHITE);
		super.draw(batch, parentAlpha);
	}
}
