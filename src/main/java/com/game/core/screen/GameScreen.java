/*
 * Runs one play round as a libGDX Screen that is also an input processor. initResources creates
 * any missing shared managers, builds the player and map for the current plane type and level, and
 * has each load its assets. Once LoadingScreen reports loading done, setupStage initializes them,
 * stacks them on the shared Dialogs stage with the HUD on its own stage, picks the music track and
 * installs the input chain. render freezes gameplay by skipping act on the shared stage while the
 * HUD is paused or hints show. The static state, read by touch handling and render, goes from -1
 * to running in setupStage and to done when endVictory or endDefeat shows the result panel.
 */
package com.game.core.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.game.core.Dialogs;
import com.c.a.battle.Wallet;
import com.c.a.boss.BulletManager;
import com.c.a.boss.BossHud;
import com.c.a.boss.EffectLayer;
import com.c.a.boss.EnemySpawner;
import com.c.a.boss.MissileGroup;
import com.c.a.boss.MissileManager;
import com.c.a.boss.ParticleLayer;
import com.c.a.boss.PlaneActor;
import com.c.a.boss.PlaneActor2;
import com.c.a.boss.RewardManager;
import com.c.a.boss.ScrollingMap;
import com.game.core.screen.hud.Hud;
import com.game.core.util.GlobalState;
import com.c.a.f.TutorialStage;
import com.c.a.g.MusicManager;
import com.game.core.ui.ResultPanel;
import com.c.a.layout.BulletPatterns;
import com.d.a.assets.Services;
import com.game.loading.LoadingScreen;
import com.garsario.adunion.JoyBannerAdPosition;

public final class GameScreen implements InputProcessor, Screen {

    /**
     * Lowest music track number; each level's trackOffsets entry is added to it before
     * switchTrack.
     */
    private static final int BASE_TRACK = 2;
    /**
     * Only in this state are touches forwarded to the player and mainStage, which holds the HUD,
     * acted and drawn.
     */
    private static final int STATE_RUNNING = 0;
    /**
     * Set by endVictory and endDefeat; the HUD then stops updating and drawing while the shared
     * stage keeps showing the result panel.
     */
    private static final int STATE_DONE = 1;
    /**
     * Static so Hud, the listeners and other classes reach these as GameScreen fields;
     * initResources keeps existing instances across plays and only creates those still null,
     * except player, which it replaces each time.
     */
    public static Hud hud;
    public static TutorialStage tutorial;
    public static PlaneActor2 player;
    public static MissileGroup bosses;
    public static EnemySpawner enemies;
    public static EffectLayer effectLayer;
    public static PlaneActor skillPlanes;
    public static ResultPanel resultPanel;
    public static RewardManager rewards;
    public static BossHud bossHud;
    /**
     * Starts at -1, equal to neither state constant, so nothing reaches the player and the HUD
     * stays hidden before the first setupStage.
     */
    public static int state = -1;
    /**
     * Replaced by each setupStage and installed as the Gdx input processor there.
     */
    public static InputMultiplexer inputs;
    /**
     * Holds the bullet, missile and particle managers; created on the first initResources and
     * reused after.
     */
    Services loader;
    /**
     * Holds only the HUD, so the HUD is acted and drawn only while state is running.
     */
    private Stage mainStage;
    /**
     * Acted and drawn every frame after loading, whatever the state, but this class adds no actors
     * to it.
     */
    private Stage popupStage;
    /**
     * Replaced on every initResources for the current Wallet.level.
     */
    private ScrollingMap grid;
    // track offset per level, added to the base track when the stage is set up
    private int[] trackOffsets = new int[40];

    /**
     * Levels repeat in a period of ten: offsets 0,1,2,1,0,1,2,1,0,1, so the track is always
     * BASE_TRACK plus 0, 1 or 2, i.e. 2..4.
     */
    public GameScreen() {
        trackOffsets[1] = 1;
        trackOffsets[2] = 2;
        trackOffsets[3] = 1;
        trackOffsets[5] = 1;
        trackOffsets[6] = 2;
        trackOffsets[7] = 1;
        trackOffsets[9] = 1;
        trackOffsets[11] = 1;
        trackOffsets[12] = 2;
        trackOffsets[13] = 1;
        trackOffsets[15] = 1;
        trackOffsets[16] = 2;
        trackOffsets[17] = 1;
        trackOffsets[19] = 1;
        trackOffsets[21] = 1;
        trackOffsets[22] = 2;
        trackOffsets[23] = 1;
        trackOffsets[25] = 1;
        trackOffsets[26] = 2;
        trackOffsets[27] = 1;
        trackOffsets[29] = 1;
        trackOffsets[31] = 1;
        trackOffsets[32] = 2;
        trackOffsets[33] = 1;
        trackOffsets[35] = 1;
        trackOffsets[36] = 2;
        trackOffsets[37] = 1;
        trackOffsets[39] = 1;
    }

    /**
     * Needs initResources to have run, as resultPanel and player are used without null checks;
     * state is set first so touch forwarding and HUD updates stop before the panel appears.
     */
    public static void endVictory() {
        state = STATE_DONE;
        resultPanel.show(0);
        player.flyIn();
    }

    /**
     * Same order as endVictory, but the panel gets 1 instead of 0 and the player stops auto fire
     * rather than flying in.
     */
    public static void endDefeat() {
        state = STATE_DONE;
        resultPanel.show(1);
        player.setAutoFire(false);
    }

    /**
     * Shared services and statics are created once and reused across plays; each call reloads
     * their assets, while player and grid are always rebuilt for the current plane type and level.
     */
    public void initResources() {
        if (loader == null) loader = new Services();

        Services l = loader;
        if (l.bulletManager == null) l.bulletManager = new BulletManager();
        l.bulletManager.load();

        if (l.missileManager == null) l.missileManager = new MissileManager();
        l.missileManager.loadAssets();

        if (l.particleLayer == null) l.particleLayer = new ParticleLayer();
        l.particleLayer.loadEffects();

        // Rebuilt every call so the player matches the current Wallet.planeType; setupStage must
        // follow to initialize it.
        player = new PlaneActor2(Wallet.planeType);
        player.loadAssets();
        grid = new ScrollingMap(Wallet.level);
        grid.loadAssets();
        if (bosses == null) bosses = new MissileGroup();
        // Reused from a previous play, so it is deactivated before the new round rather than
        // created afresh.
        bosses.deactivate();
        if (enemies == null) enemies = new EnemySpawner();
        enemies.reset();
        if (rewards == null) rewards = new RewardManager();
        rewards.loadAssets();
        if (effectLayer == null) effectLayer = new EffectLayer();
        effectLayer.resetEffects();
        if (resultPanel == null) resultPanel = new ResultPanel();
        resultPanel.loadAtlas();
        if (bossHud == null) bossHud = new BossHud();
        bossHud.loadAssets();
        if (tutorial == null) tutorial = new TutorialStage();
        new BulletPatterns();
        if (hud == null) hud = new Hud();
        hud.loadAssets();
        if (skillPlanes == null) skillPlanes = new PlaneActor();
        skillPlanes.load();
    }

    /**
     * Requires initResources to have run and the asset manager to have finished loading, since
     * loader, tutorial and grid are dereferenced without null checks further down.
     */
    public void setupStage() {
        // Each call makes a new multiplexer and two stages with a 480 by 800 virtual size; the
        // false argument tells this libGDX Stage constructor not to keep the aspect ratio.
        inputs = new InputMultiplexer();
        mainStage = new Stage(480.0F, 800.0F, false);
        popupStage = new Stage(480.0F, 800.0F, false);

        if (loader != null) {
            Services l = loader;
            if (l.bulletManager != null) l.bulletManager.create();
            if (l.missileManager != null) l.missileManager.init();
            if (l.missileManager != null) l.missileManager.init();
        }

        // rebuild reads the gameui atlas that loadAssets queued, so loading must be finished by
        // now.
        if (hud != null) hud.rebuild();
        if (player != null) player.initialize();
        if (skillPlanes != null) skillPlanes.create();
        if (grid != null) grid.start();
        if (bosses != null) bosses.create();
        if (enemies != null) enemies.start();
        if (rewards != null) {
            rewards.init();
            // Gets the player instance made by the latest initResources.
            rewards.setPlayer(player);
        }
        if (effectLayer != null) effectLayer.loadAtlases();
        if (resultPanel != null) resultPanel.rebuild();
        if (bossHud != null) bossHud.init();

        // tutorial is dereferenced without a check, so initResources must have created it.
        tutorial.bindMenuButton();

        // Actors are added in draw order, so later ones paint over earlier ones; resultPanel is last so
        // the result panel covers everything.
        Dialogs.getStage().addActor(grid);
        Dialogs.getStage().addActor(enemies);
        Dialogs.getStage().addActor(bosses);
        Dialogs.getStage().addActor(loader.missileManager);
        Dialogs.getStage().addActor(loader.bulletManager);
        Dialogs.getStage().addActor(rewards);
        Dialogs.getStage().addActor(player);
        Dialogs.getStage().addActor(loader.particleLayer);
        Dialogs.getStage().addActor(effectLayer);
        Dialogs.getStage().addActor(skillPlanes);
        // Only the HUD goes on mainStage, letting render hide it once the round ends while the
        // shared stage keeps drawing.
        mainStage.addActor(hud);
        Dialogs.getStage().addActor(bossHud);
        Dialogs.getStage().addActor(resultPanel);

        if (Wallet.level == 100) {
            // With Wallet.level at 100 the lookup falls back to slot 0, since 100 is outside the
            // 40-entry table; any other value must be 0..39.
            MusicManager.getInstance().switchTrack(trackOffsets[0] + BASE_TRACK);
        } else {
            // For level 6 the offset is 2, giving track 4; level 4 has offset 0 and gives track 2.
            MusicManager.getInstance().switchTrack(trackOffsets[Wallet.level] + BASE_TRACK);
        }

        // Input processors are consulted in the order added, so the stages get touches before this
        // screen forwards them to the player.
        state = STATE_RUNNING;
        inputs.addProcessor(Dialogs.getStage());
        inputs.addProcessor(mainStage);
        inputs.addProcessor(popupStage);
        inputs.addProcessor(this);
        // setInputProcessor replaces whatever processor was installed before, so only this chain
        // receives input.
        Gdx.input.setInputProcessor(inputs);

        // Shows a banner ad at the middle-top position through the ad library, on the activity
        // held by Dialogs.
        com.garsario.entry.AdunionIns.GetInstance(Dialogs.activity).ShowBannerAd(JoyBannerAdPosition.POS_MID_TOP);
    }

    /**
     * Releases the tutorial, popupStage and the shared Dialogs stage; the HUD and mainStage are
     * disposed in hide instead.
     */
    @Override
    public void dispose() {
        System.out.println("GamePlay执行  dispose");
        tutorial.remove();
        tutorial.getListeners().clear();
        tutorial.dispose();
        popupStage.dispose();
        Dialogs.getStage().dispose();
    }

    @Override
    public void hide() {
        System.out.println("GamePlay执行  hide");
        // Clearing the shared stage removes every actor added in setupStage so a later setupStage
        // can add them again.
        Dialogs.getStage().clear();
        hud.dispose();
        mainStage.dispose();
        tutorial.remove();
        tutorial.getListeners().clear();
        tutorial.dispose();
        popupStage.dispose();
    }

    @Override
    public boolean keyDown(int keycode) {
        if (!Hud.paused && !TutorialStage.hintMode && state != STATE_RUNNING) {
        }
        // Returns false, so key events pass on through the multiplexer unhandled.
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public void pause() {
    }

    @Override
    public void render(float delta) {
        // Clears the color buffer each frame; until LoadingScreen reports loading done, nothing
        // else is drawn.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        Gdx.gl.glClearColor(0, 0, 0, 1);

        if (LoadingScreen.isLoaded()) {
            // While paused or in hint mode the shared stage is drawn but not acted, freezing
            // gameplay, while popupStage and mainStage still act so the pause panel buttons
            // respond.
            if (Hud.paused || TutorialStage.hintMode) {
            } else {
                Dialogs.getStage().act(delta);
            }
            Dialogs.getStage().draw();

            popupStage.act(delta);
            popupStage.draw();

            // After a win or loss the HUD stops drawing here, while the result panel on the shared
            // stage remains.
            if (state == STATE_RUNNING) {
                mainStage.act(delta);
                mainStage.draw();
            }
        }
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void resume() {
    }

    @Override
    public boolean scrolled(int amount) {
        return false;
    }

    @Override
    public void show() {
    }

    /**
     * Touches reach the player only during a running, unpaused round; false is always returned so
     * other processors still see the event.
     */
    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        if (state == STATE_RUNNING && !Hud.paused && !TutorialStage.hintMode && player != null) {
            // Screen coordinates are divided by the GlobalState scale factors before reaching the
            // player; y is passed as given, not flipped.
            player.touchDown(screenX / GlobalState.scaleX, screenY / GlobalState.scaleY, pointer);

        }
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        // Same gating as touchDown; drags during pause or hint mode are dropped.
        if (state == STATE_RUNNING && !Hud.paused && !TutorialStage.hintMode && player != null) {
            player.touchDragged(screenX / GlobalState.scaleX, screenY / GlobalState.scaleY, pointer);
        }
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        if (state == STATE_RUNNING && !Hud.paused && !TutorialStage.hintMode && player != null) {
            // Only the pointer is passed on release, under the same gating as touchDown.
            player.touchReleased(pointer);
        }
        return false;
    }
}
