/*
 * Builds a modal exit-confirmation window once, from the exit and rate atlases and its own font,
 * with four image buttons whose listeners quit, dismiss the window or open ad pages. show drops
 * the window in from above the 480 by 800 area onto a stage. DismissListener removes it again by
 * reading the package-private dialog field.
 */
package com.d.a.exit;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.ui.Window.WindowStyle;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public final class ExitDialog
{
    private TextureAtlas exitAtlas;
    private TextureAtlas rateAtlas;

    Window dialog;

    public ExitDialog()
    {
        exitAtlas = new TextureAtlas("exit/exit.pack");
        rateAtlas = new TextureAtlas("rate/rate.pack");
        TextureRegionDrawable tskRegion = new TextureRegionDrawable(new TextureRegion(exitAtlas.findRegion("tsk")));
        BitmapFont font = new BitmapFont(Gdx.files.internal("font/15.fnt"), Gdx.files.internal("font/15.png"), false);
        // The tsk region becomes the window background, and the title text is drawn in red.
        WindowStyle dialogStyle = new WindowStyle(font, Color.RED, tskRegion);
        dialog = new Window("退出", dialogStyle);

        //设置对话框尺寸以及居中
        dialog.setWidth(tskRegion.getMinWidth());
        dialog.setHeight(tskRegion.getMinHeight());
        dialog.setPosition(240.0F - dialog.getWidth() / 2, 400.0F - dialog.getHeight() / 2);
        dialog.setModal(true);
        // Turning off keep-within-stage lets the window start above the top edge while show
        // animates it.
        dialog.setKeepWithinStage(false);

        ImageButton okButton = new ImageButton(new TextureRegionDrawable(exitAtlas.findRegion("keyyes")));
        ImageButton noButton = new ImageButton(new TextureRegionDrawable(new TextureRegion(exitAtlas.findRegion("keyno"))));
        ImageButton moreGamesButton = new ImageButton(new TextureRegionDrawable(rateAtlas.findRegion("mgame1")));
        ImageButton rateButton = new ImageButton(new TextureRegionDrawable(rateAtlas.findRegion("rate1")));

        okButton.addListener(new ConfirmExitListener(this));
        noButton.addListener(new DismissListener(this));
        moreGamesButton.addListener(new DefaultModeListener(this));
        rateButton.addListener(new DetailModeListener(this));

        // Buttons sit along the bottom edge at x 0, 90 and 180. The more-games button is
        // right-aligned using noButton's width, so it touches the right edge only if both buttons
        // have the same width.
        okButton.setPosition(0, 0);
        noButton.setPosition(90, 0);
        rateButton.setPosition(180, 0);
        moreGamesButton.setPosition(dialog.getWidth() - noButton.getWidth(), 0);
        dialog.addActor(okButton);
        dialog.addActor(noButton);
        dialog.addActor(rateButton);
        dialog.addActor(moreGamesButton);
    }

    public void show(Stage stage)
    {
        // A start y of 800 puts the window's bottom edge at the top of the 480 by 800 area.
        // Clearing actions drops any drop still running from an earlier show.
        dialog.setPosition(240.0F - dialog.getWidth() / 2, 800.0F);
        dialog.getActions().clear();
        // Drops by 400 + h/2 over 2 seconds with a bounce, ending at the same centred y as the
        // constructor.
        dialog.addAction(Actions.moveBy(0, -(400.0F + dialog.getHeight() / 2), 2, Interpolation.bounceOut));
        // Showing again without dismissing re-adds the same window, since addActor first detaches
        // an actor from its current parent.
        stage.addActor(dialog);
    }

}
