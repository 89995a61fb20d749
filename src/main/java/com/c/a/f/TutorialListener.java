/*
 * Advances the tutorial by one step on each touch of the stage's menu button while the HUD is
 * unpaused, and plays sound 0. Paused touches are ignored, and the base listener still handles the
 * event.
 */
package com.c.a.f;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.game.core.screen.hud.Hud;
import com.c.a.g.MusicManager;

final class TutorialListener extends InputListener {

	final TutorialStage owner;

	TutorialListener(TutorialStage stage) {
		super();
		owner = stage;
	}

	@Override
	public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		if (!Hud.paused) {
			System.out.println("按下下一步");
			owner.showStep(TutorialStage.currentStep + 1);
			MusicManager.getInstance().playSound(0);
		}

		return super.touchDown(event, x, y, pointer, button);
	}
}
