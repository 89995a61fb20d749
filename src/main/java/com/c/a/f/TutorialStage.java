/*
 * Runs a numbered, scripted tutorial as a scene2d group drawn over the game. showStep is the
 * single entry point: it clears the group, picks the text, the panel actors and the pointer images
 * for the new step, and updates the public static flags. The step moves forward by one on a touch
 * of the menu button through TutorialListener, or on the countdown in act. Steps 0 to 13 form the
 * main tutorial, which ends by starting the loading screen. Each X00 step shows one item tip, and
 * a tap dismisses it at X01. draw renders the dim overlay, the panel, the wrapped text and a
 * per-step blinking highlight with a bobbing pointer.
 */
package com.c.a.f;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Disposable;
import com.game.core.screen.GameScreen;
import com.game.core.screen.hud.Hud;
import com.d.a.assets.Fonts;
import com.d.a.assets.Overlay;
import com.d.a.assets.Textures;
import com.game.loading.LoadingScreen;

public final class TutorialStage extends Group implements Disposable {

	/**
	 * The fields from here to hintMode are static, so every instance shares them and they survive
	 * a new TutorialStage; among them, only bindMenuButton resets currentStep.
	 */
	public static boolean tutorialEnabled = true;
	/**
	 * Each tip flag starts true and is set false only by its matching X01 step: fire 101, missile
	 * 201, shield 301, hp 401, support 501, nuclear 601 and medal 701.
	 */
	public static boolean nuclearTipShown = true;
	public static boolean medalTipShown = true;
	/**
	 * -1 means no step is active, so act and draw do nothing step-specific, and the next tap goes
	 * to step 0.
	 */
	public static int currentStep = -1;
	public static boolean panelVisible;
	public static boolean fireTipShown = true;
	public static boolean missileTipShown = true;
	public static boolean shieldTipShown = true;
	public static boolean hpTipShown = true;
	public static boolean supportTipShown = true;
	/**
	 * True only while an X00 item tip is showing, because showStep resets it to false before every
	 * switch.
	 */
	public static boolean hintMode = false;
	// vertical bobbing offsets for the pointer sprite
	private int[] bobOffsets = new int[] { 0, 1, 2, 3, 4, 5, 4, 3, 2, 1 };

	/**
	 * Frames left before act auto-advances from step 0 or 12. The test is countdown-- < 0, so 120
	 * advances on the 122nd unpaused frame: the checks at 120 down to 0 fail, and the check at -1
	 * passes.
	 */
	private int countdown = 0;
	/**
	 * Pairs of step id as text and message, matched by findText with equals. Ids with no entry
	 * here, such as 8 or 10, never get text.
	 */
	private String[][] stepTexts = new String[][] {

			// === Main tutorial steps ===
			new String[] {
					"1",
					"Now the war breaks out. If you want to survive in the war, you have to follow me!"
			},

			new String[] {
					"2",
					"This is the HP of your warplane. When it is 0, you fail in the game!"
			},

			new String[] {
					"3",
					"Maximum is 5. Each release consumes 1 n-bomb."
			},

			new String[] {
					"4",
					"When your warplane carries 1 n-bomb at least, you can tap the button to release!"
			},

			new String[] {
					"5",
					"Here shows you the progress of your quests."
			},

			new String[] {
					"6",
					"This is shortcut menu. Tap it to pause game and then it shows Main Menu options."
			},

			new String[] {
					"7",
					"Good! Tap the screen to drag and move the warplane!"
			},

			new String[] {
					"9",
					"Great! Just shoot down the enemy warplanes over there now!"
			},

			new String[] {
					"11",
					"Well done! Good luck! Bye!"
			},

			// === Skill / item tips ===
			new String[] {
					"100",
					"Fire Upgrading: increase the damage of your warplane."
			},

			new String[] {
					"200",
					"Missile Improver: increase the damage of your missile."
			},

			new String[] {
					"300",
					"Defensive Shield: resist attacks from enemy warplanes and last for some time."
			},

			new String[] {
					"400",
					"HP Restoring: increase the HP of your warplane!"
			},

			new String[] {
					"500",
					"Warplane Support: small warplanes support you and last for some time."
			},

			new String[] {
					"600",
					"Nuclear Bullet: carry 1 n-bomb and can release it to explode at any time."
			},

			new String[] {
					"700",
					"Medal: increase the number of Medal Honor to get higher scores!"
			}
	};

	private String currentText;
	/**
	 * Counts unpaused frames to drive the blink and bob in draw, and wraps to 0 once it passes
	 * 1,000,000.
	 */
	public int frameCounter;
	/**
	 * Set only through findText and the resets in showStep, and gates both the dim overlay and the
	 * wrapped text.
	 */
	private boolean textVisible;
	public TextureAtlas atlas;
	ImageButton menuButton;
	Image textImage;
	/**
	 * decorRegion is the blinking highlight and smallPlaneRegion the bobbing pointer. A step that
	 * doesn't set them keeps the previous step's region.
	 */
	TextureRegion decorRegion;
	TextureRegion smallPlaneRegion;

	/**
	 * Linear search by id. It also sets textVisible to whether an entry was found, and it returns
	 * an empty string when none is, so an unknown id hides the text and the overlay instead of
	 * failing.
	 */
	private String findText(String key) {
		for (int i = 0; i < stepTexts.length; i++) {
			if (stepTexts[i][0].equals(key)) {
				textVisible = true;
				return stepTexts[i][1];
			}
		}
		textVisible = false;
		return "";
	}

	/**
	 * Loads the tutorial atlas and builds the panel button from a nine-patch of Textures.tsk, plus
	 * the text image. Nothing joins the group until showStep adds it.
	 */
	public TutorialStage() {
		frameCounter = 0;
		currentText = "";
		atlas = new TextureAtlas(Gdx.files.internal("jiaoxue/jiaoxue.pack"));
		NinePatchDrawable patch = new NinePatchDrawable();
		patch.setPatch(new NinePatch(Textures.tsk));
		menuButton = new ImageButton(patch);
		textImage = new Image(atlas.findRegion("tx"));
	}

	/**
	 * Resets currentStep to -1 and attaches a listener that advances the step. Each call adds
	 * another listener, so calling it twice would advance two steps per tap.
	 */
	public final void bindMenuButton() {
		currentStep = -1;
		menuButton.addListener(new TutorialListener(this));
	}

	/**
	 * Every case starts with clear(), which removes the panel and the button. Steps that don't add
	 * them back (0, 8, 10, 12, 13 and each X01) leave nothing to tap, so only act's countdown or
	 * another showStep call moves on from them. An id with no case only updates currentStep and
	 * the two resets below.
	 */
	public final void showStep(int stepId) {
		currentStep = stepId;
		System.out.println("教学ID==" + currentStep);
		// Reset before the switch, so only cases that call findText with a known id turn the text
		// back on.
		textVisible = false;
		hintMode = false;

		switch (currentStep) {

		default:
			break;

		// Short pause with nothing shown; act moves to step 1 after 122 frames.
		case 0:
			clear();
			countdown = 120;
			break;

		// Text steps share one pattern: look up the text, add the panel and the button, arm the
		// countdown and mark the panel visible.
		case 1:
			clear();
			currentText = findText(String.valueOf(stepId));
			addActor(textImage);
			addActor(menuButton);
			countdown = 120;
			panelVisible = true;
			break;

		case 2:
			clear();
			currentText = findText(String.valueOf(stepId));
			addActor(textImage);
			addActor(menuButton);
			countdown = 120;
			panelVisible = true;
			decorRegion = atlas.findRegion("jx3");
			smallPlaneRegion = atlas.findRegion("sz1");
			break;

		case 3:
			clear();
			currentText = findText(String.valueOf(stepId));
			addActor(textImage);
			addActor(menuButton);
			countdown = 120;
			panelVisible = true;
			decorRegion = atlas.findRegion("jx4");
			smallPlaneRegion = atlas.findRegion("sz1");
			break;

		case 4:
			clear();
			currentText = findText(String.valueOf(stepId));
			addActor(textImage);
			addActor(menuButton);
			countdown = 120;
			panelVisible = true;
			// Sets only the pointer, and act flashes the HUD on every frame while this step is
			// active.
			smallPlaneRegion = atlas.findRegion("sz4");
			break;

		case 5:
			clear();
			currentText = findText(String.valueOf(stepId));
			addActor(textImage);
			addActor(menuButton);
			countdown = 120;
			panelVisible = true;
			decorRegion = atlas.findRegion("jx7");
			smallPlaneRegion = atlas.findRegion("sz2");
			break;

		case 6:
			clear();
			currentText = findText(String.valueOf(stepId));
			addActor(textImage);
			addActor(menuButton);
			countdown = 120;
			panelVisible = true;
			decorRegion = atlas.findRegion("jx6");
			smallPlaneRegion = atlas.findRegion("sz2");
			break;

		case 7:
			clear();
			currentText = findText(String.valueOf(stepId));
			addActor(textImage);
			addActor(menuButton);
			countdown = 120;
			panelVisible = true;
			break;

		case 8:
			clear();
			// Shows only the blinking top0 image. No button is added, so a tap can't advance this
			// step.
			textVisible = false;
			panelVisible = false;
			decorRegion = atlas.findRegion("top0");
			break;

		case 9:
			clear();
			currentText = findText(String.valueOf(stepId));
			addActor(textImage);
			addActor(menuButton);
			countdown = 120;
			panelVisible = true;
			break;

		case 10:
			// Turns on player auto-fire and hides the panel and text.
			GameScreen.player.setAutoFire(true);
			clear();
			textVisible = false;
			panelVisible = false;
			break;

		case 11:
			clear();
			currentText = findText(String.valueOf(stepId));
			addActor(textImage);
			addActor(menuButton);
			countdown = 120;
			panelVisible = true;
			// Moves the player to (240, 160) over 1 s, then step 12 slides it up by 960 over 2 s
			// before step 13 loads the next screen.
			GameScreen.player.addAction(Actions.moveTo(240.0F, 160.0F, 1.0F, Interpolation.pow5Out));
			GameScreen.player.touchUp();
			break;

		// No countdown is set here. Coming from step 11, act uses the 120 it left and moves to
		// step 13 after 122 frames.
		case 12:
			clear();
			textVisible = false;
			panelVisible = true;
			GameScreen.player.addAction(Actions.moveBy(0.0F, 960.00006F, 2.0F, Interpolation.pow5In));
			GameScreen.player.touchUp();
			break;

		case 13:
			clear();
			panelVisible = false;
			// Marks the tutorial finished before handing over to the loading screen.
			tutorialEnabled = false;
			LoadingScreen.start(3, 0);
			break;

		// Item tips: X00 shows the message with hintMode on, and a tap on the button goes to X01,
		// which hides it and clears the matching tip flag.
		case 100:
			clear();
			currentText = findText(String.valueOf(stepId));
			addActor(textImage);
			addActor(menuButton);
			countdown = 120;
			panelVisible = true;
			hintMode = true;
			break;

		case 101:
			clear();
			panelVisible = false;
			fireTipShown = false;
			hintMode = false;
			break;

		case 200:
			clear();
			currentText = findText(String.valueOf(stepId));
			addActor(textImage);
			addActor(menuButton);
			countdown = 120;
			panelVisible = true;
			hintMode = true;
			break;

		case 201:
			clear();
			panelVisible = false;
			missileTipShown = false;
			hintMode = false;
			break;

		case 300:
			clear();
			currentText = findText(String.valueOf(stepId));
			addActor(textImage);
			addActor(menuButton);
			countdown = 120;
			panelVisible = true;
			hintMode = true;
			break;

		case 301:
			clear();
			panelVisible = false;
			shieldTipShown = false;
			hintMode = false;
			break;

		case 400:
			clear();
			currentText = findText(String.valueOf(stepId));
			addActor(textImage);
			addActor(menuButton);
			countdown = 120;
			panelVisible = true;
			hintMode = true;
			break;

		case 401:
			clear();
			panelVisible = false;
			hpTipShown = false;
			hintMode = false;
			break;

		case 500:
			clear();
			currentText = findText(String.valueOf(stepId));
			addActor(textImage);
			addActor(menuButton);
			countdown = 120;
			panelVisible = true;
			hintMode = true;
			break;

		case 501:
			clear();
			panelVisible = false;
			supportTipShown = false;
			hintMode = false;
			break;

		case 600:
			clear();
			currentText = findText(String.valueOf(stepId));
			addActor(textImage);
			addActor(menuButton);
			countdown = 120;
			panelVisible = true;
			hintMode = true;
			break;

		case 601:
			clear();
			panelVisible = false;
			nuclearTipShown = false;
			hintMode = false;
			break;

		case 700:
			clear();
			currentText = findText(String.valueOf(stepId));
			addActor(textImage);
			addActor(menuButton);
			countdown = 120;
			panelVisible = true;
			hintMode = true;
			break;

		case 701:
			clear();
			panelVisible = false;
			medalTipShown = false;
			hintMode = false;
			break;
		}
	}

	@Override
	public final void act(float delta) {
		// While paused, nothing advances: the frame counter, the countdowns and child actions run
		// by super.act all stop.
		if (!Hud.paused) {
			frameCounter++;
			if (frameCounter > 1000000) {
				frameCounter = 0;
			}

			switch (currentStep) {
			default:
				break;
			case 0:
				// Post-decrement, so the test sees the value from before the subtraction.
				if (countdown-- < 0) {
					showStep(currentStep + 1);
				}
				break;
			case 4:
				GameScreen.hud.triggerFlash();
				break;
			case 12:
				if (countdown-- < 0) {
					showStep(currentStep + 1);
				}
				break;
			}

			super.act(delta);
		}
	}

	@Override
	public final void dispose() {
		menuButton.getListeners().clear();
	}

	@Override
	public final void draw(SpriteBatch batch, float parentAlpha) {
		// The overlay is drawn before the children so the panel sits on top of it, and the text is
		// drawn after them.
		if (textVisible) {
			Overlay.drawOverlay(batch, 0.2F);
		}

		// Positions are set again every frame before the children are drawn.
		textImage.setX(287.0F);
		textImage.setY(295.0F);
		menuButton.setX(66.0F);
		menuButton.setY(200.0F);

		super.draw(batch, parentAlpha);

		if (textVisible) {
			Fonts.drawWrappedText(batch, Fonts.getLabelFont(), currentText, 86.0F, 280.0F, 307.0F, Color.WHITE);
		}

		// A highlight shows when frameCounter % 80 < 50, which is 50 of every 80 frames (case 8
		// uses <= 50, so 51). A pointer bobs by bobOffsets[(frameCounter / 3) % 10], so each
		// offset holds for 3 frames and the 0..5..1 cycle repeats every 30 frames.
		switch (currentStep) {
		default:
			break;
		case 2:
			if (frameCounter % 80 < 50) {
				// 800 - height - 75 puts the highlight's top edge 75 below y = 800.
				batch.draw(decorRegion, 0.0F, 800 - decorRegion.getRegionHeight() - 75);
			}
			// Centres the pointer on (119, 606) plus the bob. For example, a region 40 tall at
			// offset 2 is drawn from y = 681 - 20 + 2 - 75 = 588.
			batch.draw(smallPlaneRegion, 119 - smallPlaneRegion.getRegionWidth() / 2, 681 - smallPlaneRegion.getRegionHeight() / 2 + bobOffsets[(frameCounter / 3) % bobOffsets.length] - 75);
			break;
		case 3:
			if (frameCounter % 80 < 50) {
				batch.draw(decorRegion, 59.0F, 800 - decorRegion.getRegionHeight() - 75);
			}
			batch.draw(smallPlaneRegion, 155 - smallPlaneRegion.getRegionWidth() / 2, 734 - smallPlaneRegion.getRegionHeight() / 2 + bobOffsets[(frameCounter / 3) % bobOffsets.length] - 75);
			break;
		case 4:
			// The only pointer without the -75 shift; it is centred on (386, 137).
			batch.draw(smallPlaneRegion, 386 - smallPlaneRegion.getRegionWidth() / 2, 137 - smallPlaneRegion.getRegionHeight() / 2 + bobOffsets[(frameCounter / 3) % bobOffsets.length]);
			break;
		case 5:
			if (frameCounter % 80 < 50) {
				// The right edge lands 6 past x = 480, and the top edge lands 118 + 75 below y =
				// 800.
				batch.draw(decorRegion, 480 - decorRegion.getRegionWidth() + 6, 800 - decorRegion.getRegionHeight() - 118 - 75);
			}
			batch.draw(smallPlaneRegion, 431 - smallPlaneRegion.getRegionWidth() / 2, 392 - smallPlaneRegion.getRegionHeight() / 2 + bobOffsets[(frameCounter / 3) % bobOffsets.length] - 75);
			break;
		case 6:
			if (frameCounter % 80 < 50) {
				batch.draw(decorRegion, 480 - decorRegion.getRegionWidth(), 800 - decorRegion.getRegionHeight() - 75);
			}
			batch.draw(smallPlaneRegion, 410 - smallPlaneRegion.getRegionWidth() / 2, 702 - smallPlaneRegion.getRegionHeight() / 2 + bobOffsets[(frameCounter / 3) % bobOffsets.length] - 75);
			break;
		case 8:
			if (frameCounter % 80 <= 50) {
				// Centred horizontally on x = 240 at a fixed y of 500.
				batch.draw(decorRegion, 240 - decorRegion.getRegionWidth() / 2, 500.0F);
			}
			break;
		}
	}
}
