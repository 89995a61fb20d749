/*
 * Fires the skill from the HUD skill button when not paused and the tutorial is off or at step 10
 * or later. A touch during a running flash only plays the sound; otherwise the flash starts, and
 * if weaponLevel is above zero the player plays the skill and spends one level, so at level 0 only
 * the flash shows.
 */
package com.game.core.screen.hud;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.c.a.f.TutorialStage;
import com.game.core.screen.GameScreen;
import com.c.a.g.MusicManager;

final class SkillListener extends InputListener {

    final Hud hud;

    SkillListener(Hud hud) {
        this.hud = hud;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer,
                             int button) {
        System.out.println("大招按钮");

        if (!Hud.paused && (!TutorialStage.tutorialEnabled || TutorialStage.currentStep >= 10)) {
            if (!hud.flashing) {
                hud.flashing = true;
                hud.flashScale = 1;
                hud.flashAlpha = 1;
                if (GameScreen.player.weaponLevel > 0) {
                    GameScreen.player.playSkill();
                    GameScreen.player.weaponLevel--;
                }
            }
        }
        MusicManager.getInstance().playSound(0);
        return super.touchDown(event, x, y, pointer, button);
    }
}
