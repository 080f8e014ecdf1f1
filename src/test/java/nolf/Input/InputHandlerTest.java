/*
 * Feeds touches through a real InputHandler on a world from TestGame, checking what each state
 * does with them and that the game-over buttons reach a mocked host.
 */
package nolf.Input;

import static nolf.TestGame.FRAME;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.verifyNoInteractions;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import org.junit.Before;
import org.junit.Test;

import nolf.GUMP.ActivityRequestHandler;
import nolf.GameObjects.Block;
import nolf.GameObjects.Gum;
import nolf.GameWorld.GameRenderer;
import nolf.GameWorld.GameWorld;
import nolf.TestGame;
import nolf.UI.SimpleButton;

public class InputHandlerTest {

    private GameWorld world;
    private Gum gum;
    private GameRenderer renderer;
    private ActivityRequestHandler host;
    private InputHandler input;
    private SpriteBatch batch = mock(SpriteBatch.class);

    @Before
    public void setUp() {
        world = TestGame.newWorld();
        gum = world.getGum();
        host = mock(ActivityRequestHandler.class);
        // The screen is twice the game view; the camera centre is at 240, so the top edge is 0.
        renderer = TestGame.renderer;
        input = new InputHandler(world, renderer, 0.5f, host);
        input.load();
    }

    private void tap(float gameX, float gameY) {
        // Coordinates are doubled to screen pixels since the handler scales by 0.5, and with the
        // camera top at 0 world y equals game y.
        input.touchDown((int) (gameX * 2), (int) (gameY * 2), 0, 0);
        input.touchUp((int) (gameX * 2), (int) (gameY * 2), 0, 0);
    }

    @Test
    public void touchesStartJumpAndRestartByState() {
        tap(136, 300);
        // Before ready() the world is loading, and a touch changes nothing.
        assertTrue(world.isLoading());

        world.ready();
        tap(136, 300);
        assertTrue(world.isRunning());
        // The touch that starts the run doesn't jump; the next one does.
        assertEquals(0, gum.velocity.y, 0);

        tap(50, 300);
        assertEquals(-600, gum.velocity.y, 0);

        // The small restart button drawn at the view's top right starts a fresh run.
        gum.update(FRAME);
        world.getBlocks().add(new Block(10, 10, 40, 40, 340, 10));
        // The small button gets its bounds only when drawn, here 242 to 267 across and 5 to 30
        // down, which contain the tap at 250, 15.
        input.getMenuButtons().get(3).drawUpdate_small(batch, 5, 25, 25);
        tap(250, 15);
        assertTrue(world.isRunning());
        assertTrue(world.getBlocks().isEmpty());
        assertEquals(350, gum.getY(), 0);
    }

    @Test
    public void gameOverButtonsReachTheHostWithTheScore() {
        world.start();
        gum.position.y = -250;
        world.update(FRAME);
        int score = world.getScoreMaxHeight();
        world.die();
        // While dying, a tap reaches no host call.
        tap(30, 280);
        while (world.isDying()) {
            world.update(0.1f);
        }
        verifyNoInteractions(host);

        for (SimpleButton button : input.getMenuButtons()) {
            // Drawn at 260, each button spans y 260 to 300, so taps at 280 hit by x: 30 LBButton,
            // 80 shareButton, 190 rateButton, 240 FBButton and 136 replayButton.
            button.drawUpdate(batch, renderer.getY() + 20);
        }
        tap(30, 280);
        verify(host).showScores();
        tap(80, 280);
        verify(host).shareScore(score);
        tap(190, 280);
        verify(host).rateGame();
        tap(240, 280);
        verify(host).shareScore_FB(score);
        tap(136, 280);
        assertTrue(world.isReady());
    }
}
