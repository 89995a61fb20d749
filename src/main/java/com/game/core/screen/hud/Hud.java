/*
 * Draws the in-round HUD as a scene2d Group on GameScreen's mainStage. loadAssets queues the
 * gameui atlas and creates the pause panel; after loading, rebuild takes regions from the atlas,
 * builds the menu and skill buttons, fills the pause panel, and adds these with the tutorial as
 * children. act slides the skill button on or off screen by the player's weapon level, and draw
 * paints the hp bar, weapon pips, gold figures, progress marker and skill flash straight to the
 * batch before the children. The static paused flag is shared with GameScreen, PausePanel and the
 * listeners, and SkillListener drives the package-private flash fields directly.
 */
package com.game.core.screen.hud;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;
import com.c.a.battle.Wallet;
import com.game.core.screen.GameScreen;
import com.c.a.g.MusicButton;
import com.d.a.assets.Fonts;
import com.game.loading.LoadingScreen;

public final class Hud extends Group implements Disposable {

    /**
     * Set by rebuild and also handed to the pause panel, which finds its button regions in it.
     */
    public static TextureAtlas atlas;
    /**
     * Set by PauseButtonListener and cleared by ResumeListener and PausePanel.exitToMenu;
     * GameScreen and the skill and touch handlers check it.
     */
    public static boolean paused = false;
    public PausePanel panel;
    /**
     * Flash state shared with SkillListener; draw grows flashScale and lowers flashAlpha until the
     * flash ends.
     */
    boolean flashing = false;
    float flashScale = 1;
    float flashAlpha = 1;
    private TextureRegion maxNumRegion;
    private TextureRegion scoreRegion;
    private ImageButton menuButton;
    private ImageButton skillButton;
    private Sprite maxSprite, hpBackSprite;
    private TextureRegion hpRegion, hpFillRegion;
    private TextureRegion progressTrackRegion;
    private TextureRegion progressMarkerRegion;
    /**
     * Horizontal shift of the hp bar inside its clip; 0 at full hp and negative below.
     */
    private float hpOffset;
    private float hpRatio = 100;

    /**
     * Matches the 111 px width of the hp clip rectangle in draw.
     */
    private int barWidth = 111;
    /**
     * Pixels above the marker's base y of 362; set through setProgress.
     */
    private float progress = 0f;

    /**
     * setProgress(1) lifts the marker 180 px, from y 362 to 542.
     */
    private final float slideRange = 180.0f;

    public Hud() {
    }

    /**
     * load only queues the atlas on the asset manager; rebuild fetches it once loading completes.
     */
    public void loadAssets() {
        LoadingScreen.assetManager.load("gameui/gameUi.pack", TextureAtlas.class);
        // Created once and kept; each rebuild refills its buttons.
        if (panel == null) panel = new PausePanel();
    }

    /**
     * Negative ratios clamp hpRatio to 0, but the offset still uses the raw ratio; e.g. ratio 0.5
     * shifts the bar 55.5 px left of its 111 px frame.
     */
    public void setHp(float ratio) {
        if (ratio < 0) hpRatio = 0;
        else hpRatio = ratio;
        hpOffset = -((1f - ratio) * barWidth);
    }

    @Override
    public void act(float delta) {
        // Reads GameScreen.player each frame, so the player must exist while the HUD acts.
        if (GameScreen.player.weaponLevel > 0) {
            // Moves 5 px per frame with no delta scaling; from 480 the button reaches 374 on the
            // 22nd frame, where 370 is clamped up to 374, and at 480 it sits past the stage's
            // right edge.
            skillButton.setX(skillButton.getX() - 5);
            if (skillButton.getX() < 374.0f) skillButton.setX(374.0f);
        } else {
            skillButton.setX(skillButton.getX() + 5);
            if (skillButton.getX() > 480.0f) skillButton.setX(480.0f);
        }

        // Keeps the flash sprite on the skill button so the flash appears over it wherever it has
        // slid.
        maxSprite.setPosition(skillButton.getX(), skillButton.getY());


        super.act(delta);
    }

    /**
     * Must run after gameUi.pack has finished loading and after GameScreen.tutorial exists, both
     * fetched here.
     */
    public void rebuild() {
        // Removes children from a previous rebuild so buttons, tutorial and panel are not added
        // twice, and ends any flash in progress.
        this.clear();
        flashing = false;


        Hud.atlas = LoadingScreen.assetManager.get("gameui/gameUi.pack", TextureAtlas.class);


        progressTrackRegion = new TextureRegion(Hud.atlas.findRegion("jd1"));
        progressMarkerRegion = new TextureRegion(Hud.atlas.findRegion("jd2"));
        maxNumRegion = new TextureRegion(Hud.atlas.findRegion("maxNum"));
        scoreRegion = Hud.atlas.findRegion("scroe");
        maxSprite = new Sprite(Hud.atlas.findRegion("max"));
        hpBackSprite = new Sprite(Hud.atlas.findRegion("hpk"));
        hpRegion = Hud.atlas.findRegion("hp");
        hpFillRegion = Hud.atlas.findRegion("hp");

        menuButton = new ImageButton(new TextureRegionDrawable(Hud.atlas.findRegion("menukey")));
        menuButton.setPosition(407, 652f);
        skillButton = new ImageButton(new TextureRegionDrawable(Hud.atlas.findRegion("max")));
        skillButton.setPosition(374, 0);
        maxSprite.setPosition(skillButton.getX(), skillButton.getY());


        hpBackSprite.setPosition(0, 800 - hpBackSprite.getRegionHeight() - 75);

        // Every rebuild gives the panel new buttons and listeners; the panel is parked at x 480,
        // just past the right edge, and PauseButtonListener slides it 480 px left into view.
        if (panel != null) {
            PausePanel m = panel;
            m.atlas = Hud.atlas;
            m.buttons = new ImageButton[2];
            m.buttons[0] = new ImageButton(new TextureRegionDrawable(m.atlas.findRegion("jixu")));
            m.buttons[1] = new ImageButton(new TextureRegionDrawable(m.atlas.findRegion("fanhui")));
            m.buttons[0].setPosition(75, 510f);
            m.buttons[1].setPosition(75, 410f);
            m.musicButton = new MusicButton();
            m.musicButton.placeAt(325f, 350f);
            m.pausedTitle = new ImageButton(new TextureRegionDrawable(m.atlas.findRegion("zt")));
            m.pausedTitle.setPosition(149f, 600f);
            m.buttons[0].addListener(new ResumeListener(m));
            m.buttons[1].addListener(new ScoreListener(m));
            m.addActor(m.buttons[0]);
            m.addActor(m.buttons[1]);
            m.addActor(m.musicButton);
            m.addActor(m.pausedTitle);
            m.setPosition(480, 0);
        }

        menuButton.addListener(new PauseButtonListener(this));
        skillButton.addListener(new SkillListener(this));

        this.addActor(menuButton);
        this.addActor(skillButton);
        // In scene2d, adding the tutorial here removes it from any previous parent, so it now acts
        // and draws as part of the HUD.
        this.addActor(GameScreen.tutorial);
        this.addActor(panel);
        // newRun acts as a one-shot flag: gold resets once and the flag is cleared.
        if (Wallet.newRun) {
            Wallet.resetGold();
            Wallet.newRun = false;
        }
        // Starts each round with a full hp bar and the progress marker at its base.
        setHp(1f);
        setProgress(0f);
    }

    /**
     * E.g. 0.5 gives 90 px, putting the marker at y 452.
     */
    public void setProgress(float finalProgress) {
        this.progress = slideRange * finalProgress;
    }

    /**
     * Does nothing while a flash runs, so an ongoing flash is not restarted.
     */
    public void triggerFlash() {
        if (!flashing) {
            flashing = true;
            flashScale = 1;
            flashAlpha = 1;
        }
    }

    /**
     * Detaches the HUD and clears the panel and buttons; the atlas stays with the asset manager.
     */
    @Override
    public void dispose() {
        this.getListeners().clear();
        this.remove();
        panel.clear();
        menuButton.clear();
        skillButton.clear();
        skillButton.getListeners().clear();
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {

        hpBackSprite.setPosition(0, 647);
        hpBackSprite.draw(batch);

        // Draws up to five pips, one per weapon level, centered at x 85 + 23i; the third pip (i =
        // 2) sits at 131, and levels above five still show five.
        for (int i = 0; i < 5; i++)
            if (i < GameScreen.player.weaponLevel)
                batch.draw(maxNumRegion, 85 + i * 23 - maxNumRegion.getRegionWidth() / 2, 707 - maxNumRegion.getRegionHeight() / 2);

        // The batch is ended so sprites already queued are flushed before the scissor clip starts
        // and are not cut by it.
        batch.end();

        // the hp bar is clipped to its frame and shifted left as hp drops
        clipBegin(79, 656, 111, 27);
        batch.begin();
        // E.g. with ratio 0.25 the offset is -83.25, so the bar starts at x -4.25 and only its
        // rightmost part lies inside the 79..190 clip.
        batch.draw(hpRegion, 79 + hpOffset, 656);
        batch.end();
        clipEnd();
        batch.begin();

        batch.draw(scoreRegion, 203, 684);


        // Wallet.gold, goldHundreds and goldCents are drawn as separate numbers at x 247, 315 and
        // 364.
        Fonts.drawText(batch, Fonts.getLabelFont(), new StringBuilder(String
                .valueOf(Wallet.gold)).toString(), 247, 712, Color.WHITE);


        Fonts.drawText(batch, Fonts.getLabelFont(), new StringBuilder(String
                .valueOf(Wallet.goldHundreds)).toString(), 315, 712, Color.WHITE);

        Fonts.drawText(batch, Fonts.getLabelFont(), new StringBuilder(String
                .valueOf(Wallet.goldCents)).toString(), 364, 712, Color.WHITE);


        // The progress track and marker are hidden while paused.
        if (!paused) {
            batch.draw(progressTrackRegion, 464 - progressTrackRegion.getRegionWidth() / 2, 325);
            batch.draw(progressMarkerRegion, 464 - progressMarkerRegion.getRegionWidth() / 2 - 1, 362 + progress);
        }

        // The sprite is drawn before stepping, so the first frame shows scale 1 and alpha 1; each
        // frame adds 0.03 to scale and takes 0.03 from alpha, and on about the 34th step scale
        // passes 2, which clamps it and ends the flash, with alpha by then clamped to 0.
        if (flashing) {
            maxSprite.setScale(flashScale);
            maxSprite.setColor(1, 1, 1, flashAlpha);
            maxSprite.draw(batch);
            flashScale += 0.03f;

            flashAlpha -= 0.03;
            if (flashScale > 2.0f) {
                flashScale = 2.0f;
                flashing = false;
            }
            if (flashAlpha <= 0) flashAlpha = 0;
        }
        // Children, namely the buttons, tutorial and pause panel, are drawn after and so over
        // these sprites.
        super.draw(batch, parentAlpha);
    }
}
