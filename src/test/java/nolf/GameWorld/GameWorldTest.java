/*
 * Runs a started world frame by frame to check the two ways a run ends, the water's speed rising
 * with the score, and how a beaten best is stored.
 */
package nolf.GameWorld;

import static nolf.TestGame.FRAME;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import nolf.GameObjects.Block;
import nolf.GameObjects.Gum;
import nolf.Input.AssetLoader;
import nolf.TestGame;

public class GameWorldTest {

    private GameWorld world;
    private Gum gum;

    @Before
    public void setUp() {
        world = TestGame.newWorld();
        gum = world.getGum();
        world.start();
    }

    @Test
    public void aBlockLandingOnThePlayerOnTheGroundEndsTheRun() {
        // A block over the player with its bottom at 320 falls onto the player on the ground at
        // 350; the loop stops once the run leaves running.
        world.getBlocks().add(new Block(gum.getX(), 280, 24, 40, 340, 10));
        for (int i = 0; i < 60 && world.isRunning(); i++) {
            world.update(FRAME);
        }
        assertTrue(world.isDying());
        assertFalse(gum.isAlive());
    }

    @Test
    public void theWaterReachingThePlayerEndsTheRun() {
        world.update(FRAME);
        assertTrue(world.isRunning());
        // Water at 200 lies above the player at 350, since y grows downward here.
        world.getWater().setValue(200);
        world.update(FRAME);
        assertTrue(world.isDying());
        assertTrue(gum.diedInWater());
    }

    @Test
    public void levelAndWaterSpeedRiseWithHeight() {
        world.update(FRAME);
        // Early on the water rises 0.05 a frame; after the player climbs to −250 and the best
        // height passes 500, it rises 0.15.
        assertEquals(0.05, waterRiseInOneFrame(), 1e-4);

        gum.position.y = -250;
        world.update(FRAME);
        assertTrue(world.getScoreMaxHeight() > 500);
        assertEquals(0.15, waterRiseInOneFrame(), 1e-4);
    }

    private float waterRiseInOneFrame() {
        // The water's top y shrinks as it rises, so the old y minus the new one is the rise.
        float y = world.getWater().getWater().y;
        world.update(FRAME);
        return y - world.getWater().getWater().y;
    }

    @Test
    public void aBeatenBestIsStoredWithTheNewLabel() {
        AssetLoader.setHighScore(10000);
        gum.position.y = -250;
        world.update(FRAME);
        world.update(FRAME);
        // A climb worth less than 10000 leaves the stored best and the new label alone.
        assertEquals(10000, AssetLoader.getHighScore());
        assertFalse(world.getNewLabel());

        AssetLoader.setHighScore(100);
        world.update(FRAME);
        assertEquals(world.getScoreMaxHeight(), AssetLoader.getHighScore());
        assertTrue(world.getNewLabel());
        // Flushed: the preferences read anew from their file hold the new best.
        assertEquals(world.getScoreMaxHeight(), TestGame.readPrefs().getInteger("highScore"));
    }
}
