/*
 * Lays out fifteen level slots across eight horizontal pages, each 480 wide with two slots stacked
 * 240 apart, so slot number is page*2+row. loadAssets pulls regions from
 * RestMenuScreen.instance.mapAtlas, builds one play button per slot, attaches each slot's touch
 * listener and hides the buttons of locked levels; it must run before draw, which reads the same
 * regions. draw paints each visible page's cards, lock or check marks, frames and texts from
 * Wallet.levelStates and BattleTexts, then lets the group draw the buttons over them.
 */
package com.game.restmenu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.c.a.battle.BattleTexts;
import com.c.a.battle.Wallet;
import com.d.a.assets.Fonts;

public final  class LevelSelectPage extends Group  {
    /**
     * Maps each slot to one of the five card images, cycling 0 to 4; slot 7, for example, uses
     * cardRegions[2].
     */
    private final	int[]	cardIndex=new int[]{0,1,2,3,4,0,1,2,3,4,0,1,2,3,4};

    private	TextureRegion frameRegion;//框
    private	TextureRegion[]	cardRegions;//图章
    private	TextureRegion	lockRegion;//锁
    private	TextureRegion	checkRegion;
    private	TextureRegion	playRegion;

    private	ImageButton[]	levelButtons;

    public void loadAssets() {
        frameRegion=	RestMenuScreen.instance.mapAtlas.findRegion("xgk");
        lockRegion=RestMenuScreen.instance.mapAtlas.findRegion("lock");
        checkRegion=RestMenuScreen.instance.mapAtlas.findRegion("tg");
        cardRegions=new TextureRegion[5];
        for (int i=0;i<5;i++){
            // Atlas names gk1 to gk5 fill indexes 0 to 4.
            cardRegions[i]=RestMenuScreen.instance.mapAtlas.findRegion("gk"+(i+1));
        }
        playRegion=RestMenuScreen.instance.mapAtlas.findRegion("play");
        levelButtons=new	ImageButton[15];
        for(int	i=0;i<8;i++){
            for(int	k=0;k	<	2;k++){
                // Eight pages of two give sixteen positions, so this guard drops page 7, row 1
                // (slot 15).
                if(i*2+k	<	15)	{
                    levelButtons[i*2+k]=new	ImageButton(new	TextureRegionDrawable(playRegion));
                    // Example: slot 5 is page 2, row 1, placed at x 2*480+338=1298 and y
                    // 353-240=113.
                    levelButtons[i*2+k].setPosition(i*480+60+ 278,503-150-k*240);
                    addActor(levelButtons[i*2+k]);
                }
            }
        }
        levelButtons[0].addListener(new	LevelSelectListener0(this));
        levelButtons[1].addListener(new	LevelSelectListener1(this));
        levelButtons[2].addListener(new	LevelSelectListener2(this));
        levelButtons[3].addListener(new	LevelSelectListener3(this));
        levelButtons[4].addListener(new	LevelSelectListener4(this));
        levelButtons[5].addListener(new	LevelSelectListener5(this));
        levelButtons[6].addListener(new	LevelSelectListener6(this));
        levelButtons[7].addListener(new	LevelSelectListener7(this));
        // Slot 8 is wired to StartBattleListener rather than a LevelSelectListener class.
        levelButtons[8].addListener(new	StartBattleListener(this));
        levelButtons[9].addListener(new	LevelSelectListener9(this));
        levelButtons[10].addListener(new	LevelSelectListener10(this));
        levelButtons[11].addListener(new	LevelSelectListener11(this));
        levelButtons[12].addListener(new	LevelSelectListener12(this));
        levelButtons[13].addListener(new	LevelSelectListener13(this));
        levelButtons[14].addListener(new	LevelSelectListener14(this));
        // A level state of -1 (locked) hides that button; this indexes levelButtons by levelStates, so
        // levelStates must not be longer than 15.
        for(int i=0;i<Wallet.levelStates.length;i++) {
            if (Wallet.levelStates[i] == -1) {
                levelButtons[i].setVisible(false);
            }
        }
    }


    @Override
    public void act(float delta) {
        super.act(delta);
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        // The -150 matches the -150 in the button positions, so cards and buttons share one
        // origin.
        float groupX=getX(),	groupY=getY()-150;

        for(int	i=0;i<8;i++){
            // Pages are skipped unless their left edge lies strictly between -480 and 960.
            if(i*480+groupX	>	-480	&&	i*480+	groupX	<	960	)	{
                float	pageOriginX=	groupX	+	i*480,
                        pageOriginY=	groupY	;

                for(int	k=0;k<2;k++){
                    float	rX=	pageOriginX+38,//框的位置
                            rY=	pageOriginY+503-k*240;
                    // Keeps the unused second row of the last page from reading past the 15-entry
                    // arrays.
                    if (i * 2 + k <= 14) {
                        batch.draw(cardRegions[cardIndex[i * 2 + k]], rX + 8, rY + 106);//画卡片

                        // State -1 draws a lock over the card, state 1 a check 19 higher; any
                        // other state draws neither.
                        if (Wallet.levelStates[i * 2 + k] == -1) {
                            batch.draw(lockRegion, rX + 8, rY + 106);
                        } else if (Wallet.levelStates[i * 2 + k] == 1) {
                            batch.draw(checkRegion, rX + 8, rY + 19 + 106);
                        }


                        batch.draw(frameRegion, rX, rY);//画框
                        // Text offsets accumulate from the frame corner: name at +42,+233, then
                        // +104,+32 and +104,+80 for the two objective lines, then the wrapped
                        // description at +238,+221.
                        rX +=42;
                        rY +=233;
                        // Text is drawn only for slots whose level state is not -1.
                        if (Wallet.levelStates[i * 2 + k] != -1) {
                            Fonts.drawCentered(batch, Fonts.getLabelFont(), BattleTexts.battleNames[i * 2 + k], rX, rY-5, 140, Color.WHITE);
                        }
                        rX += 62;
                        rY -= 201;
                        if (Wallet.levelStates[i * 2 + k] != -1) {
                            Fonts.drawText(batch, Fonts.getLabelFont(), BattleTexts.aircraftObjectives[i * 2 + k], rX, rY, Color.WHITE);
                        }
                        rY += 48;
                        if (Wallet.levelStates[i * 2 + k] != -1) {
                            Fonts.drawText(batch, Fonts.getLabelFont(), BattleTexts.battleObjectives[i * 2 + k], rX, rY, Color.WHITE);
                        }
                        rX += 134;
                        rY += 33;
                        if (Wallet.levelStates[i * 2 + k] != -1) {
                            Fonts.drawWrappedText(batch, Fonts.getTitleFont(), BattleTexts.battleDescriptions[i * 2 + k], rX, rY+108, 150, Color.WHITE);
                        }

                    }
                }
            }
        }

        // Called last so the play buttons appear above the cards and text.
        super.draw(batch, parentAlpha);
    }

}
