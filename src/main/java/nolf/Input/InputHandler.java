/*
 * Routes each touch by the world's state: while ready any touch starts the run, while running a
 * press jumps the player unless it lands on the restart button, and at game over the five buttons
 * are pressed on touch down and acted on at touch up, in the world or through the request handler.
 * Both touch methods map screen coordinates the same way, and load() must run before the first
 * touch because the buttons are null until then.
 */
package nolf.Input;

import com.badlogic.gdx.InputAdapter;

import java.util.ArrayList;
import java.util.List;

import nolf.GUMP.ActivityRequestHandler;
import nolf.GameObjects.Gum;
import nolf.GameWorld.GameRenderer;
import nolf.GameWorld.GameWorld;
import nolf.UI.SimpleButton;

/**
 * Turns touches into game actions by state. A touch is scaled to the 272-wide game view and moved
 * to world y by the camera's top edge, renderer.getY() minus midPointY.
 */
public class InputHandler extends InputAdapter {

    private GameWorld myWorld;
    private GameRenderer renderer;
    private Gum myGum;
    private float scale;
    private ActivityRequestHandler myRequestHandler;

    private List<SimpleButton> menuButtons;
    private SimpleButton replayButton, LBButton, shareButton, restartButton, rateButton, FBButton;

    /**
     * scale is game units per screen pixel; GUMPGame passes 272 divided by the screen width, so a
     * 544-pixel screen gives 0.5.
     */
    public InputHandler(GameWorld myWorld, GameRenderer renderer, float scale,
                        ActivityRequestHandler myRequestHandler) {
        this.myWorld = myWorld;
        this.renderer = renderer;
        this.scale = scale;
        this.myRequestHandler = myRequestHandler;
        myGum = myWorld.getGum();
    }

    /**
     * Makes the buttons from AssetLoader's regions, so it runs after AssetLoader.loadRegions(). The
     * game-over row holds five 40-square buttons spread across the view; index 3 is the small
     * restart button shown during a run.
     */
    public void load() {
        // Each game-over button is 40 wide with a 12 gap, so the row runs from 12 to 260; their y
        // stays 0 until a draw sets it.
        LBButton = new SimpleButton(12, 40, 40, AssetLoader.LBButtonUp, AssetLoader.LBButtonDown);
        shareButton = new SimpleButton(64, 40, 40, AssetLoader.ShareButtonUp, AssetLoader.ShareButtonDown);
        replayButton = new SimpleButton(116, 40, 40, AssetLoader.replayButtonUp, AssetLoader.replayButtonDown);
        rateButton = new SimpleButton(168, 40, 40, AssetLoader.RateButtonUp, AssetLoader.RateButtonDown);
        FBButton = new SimpleButton(220, 40, 40, AssetLoader.FBButtonUp, AssetLoader.FBButtonDown);
        // The restart button spans 242 to 267, inside the 272-wide view.
        restartButton = new SimpleButton(242, 25, 25, AssetLoader.replayButtonUp, AssetLoader.replayButtonDown);

        menuButtons = new ArrayList<SimpleButton>();
        menuButtons.add(replayButton);
        menuButtons.add(LBButton);
        menuButtons.add(shareButton);
        menuButtons.add(restartButton);
        menuButtons.add(rateButton);
        menuButtons.add(FBButton);
    }

    public List<SimpleButton> getMenuButtons() {
        return menuButtons;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        float x = screenX * scale;
        float y = toWorldY(screenY);

        if (myWorld.isReady()) {
            myWorld.start();
        } else if (myWorld.isRunning()) {
            // isTouchDown both tests and marks the restart button pressed, so a press on it never
            // also jumps.
            if (!restartButton.isTouchDown(x, y)) {
                myGum.onClick();
            }
        } else if (myWorld.isGameOver()) {
            // These are separate statements, not a chain, so each button containing the point is
            // marked pressed.
            replayButton.isTouchDown(x, y);
            LBButton.isTouchDown(x, y);
            shareButton.isTouchDown(x, y);
            rateButton.isTouchDown(x, y);
            FBButton.isTouchDown(x, y);
        }
        // Every touch is reported as handled, even in states with no branch, such as loading.
        return true;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        float x = screenX * scale;
        float y = toWorldY(screenY);

        if (myWorld.isRunning()) {
            // During a run only the restart button acts on release, since the jump already
            // happened on touch down.
            if (restartButton.isTouchUp(x, y)) {
                myWorld.restart();
            }
        } else if (myWorld.isGameOver()) {
            // Checked in order; the first button hit by both press and release wins.
            if (replayButton.isTouchUp(x, y)) {
                myWorld.ready();
            } else if (LBButton.isTouchUp(x, y)) {
                myRequestHandler.showScores();
            } else if (shareButton.isTouchUp(x, y)) {
                myRequestHandler.shareScore(myWorld.getScoreMaxHeight());
            } else if (rateButton.isTouchUp(x, y)) {
                myRequestHandler.rateGame();
            } else if (FBButton.isTouchUp(x, y)) {
                myRequestHandler.shareScore_FB(myWorld.getScoreMaxHeight());
            }
        }
        return true;
    }

    private float toWorldY(int screenY) {
        // With scale 0.5, renderer.getY() 240 and midPointY 240, screenY 600 gives 300 + 240 − 240
        // = 300.
        return screenY * scale + renderer.getY() - myWorld.getMidPointY();
    }
}
