/*
 * Drives one player through a jump, keyboard moves with edge wrapping, tilt input and side
 * collisions, frame by frame on a world from TestGame with a mocked Input.
 */
package nolf.GameObjects;

import static nolf.TestGame.FRAME;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;

import org.junit.Before;
import org.junit.Test;

import nolf.TestGame;

public class GumTest {

    private Gum gum;

    @Before
    public void setUp() {
        gum = TestGame.newWorld().getGum();
    }

    @Test
    public void jumpsFromTheGroundAndLandsAgain() {
        gum.update(FRAME);
        gum.onClick();
        gum.update(FRAME);
        assertFalse(gum.isGround());
        assertTrue(gum.getY() < 350);

        float top = gum.getY();
        for (int i = 0; i < 90; i++) {
            gum.update(FRAME);
            top = Math.min(top, gum.getY());
        }
        // From 350 the peak should be about 200, a rise of 150 within 5, and 90 frames are enough
        // to land again.
        assertEquals(200, top, 5);
        assertTrue(gum.isGround());
        assertEquals(350, gum.getY(), 0);
    }

    @Test
    public void arrowKeysMoveFourAFrameAndWrapAtTheEdges() {
        when(Gdx.input.isKeyPressed(Input.Keys.LEFT)).thenReturn(true);
        gum.update(FRAME);
        // The expected 120 is one 4-unit step left of the start.
        assertEquals(120, gum.getX(), 0);
        gum.position.x = -22;
        gum.update(FRAME);
        // From −22 a step left gives −26, so the test expects a wrap to 296, just past the right
        // edge.
        assertEquals(24 + 272, gum.getX(), 0);

        when(Gdx.input.isKeyPressed(Input.Keys.LEFT)).thenReturn(false);
        when(Gdx.input.isKeyPressed(Input.Keys.RIGHT)).thenReturn(true);
        gum.position.x = 294;
        gum.update(FRAME);
        // From 294 a step right gives 298, so the test expects a wrap to −24.
        assertEquals(-24, gum.getX(), 0);
    }

    @Test
    public void tiltMovesALandscapeDeviceTurnedOver() {
        when(Gdx.input.getNativeOrientation()).thenReturn(Input.Orientation.Landscape);
        when(Gdx.input.getRotation()).thenReturn(180);
        when(Gdx.input.getAccelerometerX()).thenReturn(3f);
        Gum tilted = new Gum(124, 350, 24, 30, null);
        tilted.update(FRAME);
        // With the device landscape-native and turned 180, an accelerometer x of 3 moves the
        // player 3 left, from 124 to 121.
        assertEquals(121, tilted.getX(), 0);
    }

    @Test
    public void sideHitsSetTheCollisionSideAndTheWallJumpPushesAway() {
        // In the air, a block to the right: the player struck its left side.
        gum.position.y = 250;
        gum.update(FRAME);
        // The block starts 16 to the right of the player's x, so it overlaps from the right.
        gum.collisionDetection(new Block(gum.getX() + 16, 240, 40, 40, 340, 10));
        assertTrue(gum.leftCollision);
        assertEquals(0, gum.velocity.y, 0);
        float x = gum.getX();
        gum.onClick();
        assertEquals(-600, gum.velocity.y, 0);
        gum.update(FRAME);
        // With leftCollision set, the click gives the usual −600 jump and a push of 8 left in the
        // next frame.
        assertEquals(x - 8, gum.getX(), 0);

        // A block to the left sets rightCollision, and the wall jump pushes right.
        gum.velocity.y = 0;
        gum.update(FRAME);
        gum.collisionDetection(new Block(gum.getX() - 32, gum.getY() - 10, 40, 40, 340, 10));
        assertTrue(gum.rightCollision);
        x = gum.getX();
        gum.onClick();
        gum.update(FRAME);
        assertEquals(x + 8, gum.getX(), 0);
    }
}
