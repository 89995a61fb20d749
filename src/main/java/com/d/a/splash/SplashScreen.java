/*
 * Cycles three centred logo images on the shared stage. Each render clears the screen, acts and
 * draws the stage, and every 2 seconds of accumulated delta moves to the next logo, fading it in
 * from transparent. After the third logo it starts loading target 1, but show already starts
 * loading target 1 directly. The logos are Images built with no drawable, so their size starts at
 * 0.
 */
package com.d.a.splash;

import com.game.core.Dialogs;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.loading.LoadingScreen;

//这个logo渐显界面在show()中直接跳过

public final class SplashScreen implements Screen
{
    public SplashScreen()
    {
    }
    
    public static void preload()
    {
    }
    
    /**
     * Calls remove on all three logos.
     */
    public final void dispose()
    {
        firstLogo.remove();
        secondLogo.remove();
        thirdLogo.remove();
        // Clearing the shared stage also removes any actors that other screens left on it.
        Dialogs.getStage().clear();
    }
    
    public final void hide()
    {
    }
    
    public final void pause()
    {
    }
    
    public final void render(float delta)
    {
        Gdx.gl.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        Dialogs.getStage().act();
        Dialogs.getStage().draw();
        
        elapsed += delta;
        
        //停留2秒钟更换下一个图
        if (elapsed > 2f)
        {
            // Resetting to 0 instead of subtracting 2 drops the overshoot from the frame that
            // crossed 2 seconds.
            elapsed = 0;
            
            index++;
            
            // index starts at -1, so nothing shows for the first 2 seconds; logos 0, 1 and 2 then
            // appear at 2, 4 and 6 seconds, and the tick at about 8 seconds starts loading.
            if (index > 2)
            {
                // index keeps growing after this, so start is called again on every later 2-second
                // tick while this screen still renders.
                LoadingScreen.start(1, 0);
            }
            else
            {
                System.out.println("Next Image==" + index);
                // Clearing before adding keeps only the current logo on the stage.
                Dialogs.getStage().clear();
                switch (index)
                {
                    case 0:
                        firstLogo.clearActions();
                        firstLogo.setColor(1, 1, 1, 0);
                        // Centring uses the image's current size; a zero-size image is placed
                        // exactly at 240,400.
                        firstLogo.setX(240 - firstLogo.getWidth() / 2f);
                        firstLogo.setY(400 - firstLogo.getHeight() / 2f);
                        // Fades from 0 to 1 over 2 seconds, the same as the dwell time, so each
                        // logo reaches full opacity just as it is replaced.
                        firstLogo.addAction(Actions.alpha(1, 2));
                        Dialogs.getStage().addActor(firstLogo);
                        break;
                    case 1:
                        secondLogo.clearActions();
                        secondLogo.setColor(1, 1, 1, 0);
                        secondLogo.setX(240 - secondLogo.getWidth() / 2f);
                        secondLogo.setY(400 - secondLogo.getHeight() / 2f);
                        secondLogo.addAction(Actions.alpha(1, 2));
                        Dialogs.getStage().addActor(secondLogo);
                        break;
                    case 2:
                        thirdLogo.clearActions();
                        thirdLogo.setColor(1, 1, 1, 0);
                        thirdLogo.setX(240 - thirdLogo.getWidth() / 2f);
                        thirdLogo.setY(400 - thirdLogo.getHeight() / 2f);
                        thirdLogo.addAction(Actions.alpha(1, 2));
                        Dialogs.getStage().addActor(thirdLogo);
                        break;
                }
            }
        }
    }
    
    public final void resize(int width, int height)
    {
    }
    
    public final void resume()
    {
    }
    
    public final void show()
    {
        // 跳转到下个界面
        LoadingScreen.start(1, 0);
    }
    
    private float elapsed = 0;
    private int index = -1;
    
    private Image firstLogo = new Image();
    private Image secondLogo = new Image();
    private Image thirdLogo = new Image();
}
