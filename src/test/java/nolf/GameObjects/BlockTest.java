/*
 * Checks that a block falls from y 0 to rest at 340 and stops, and that only a resting block
 * raises the stop of a block overlapping it from above.
 */
package nolf.GameObjects;

import static nolf.TestGame.FRAME;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BlockTest {

    @Test
    public void fallsToRestAndARestingBlockLiftsTheNextOnesStop() {
        Block lower = new Block(100, 0, 40, 40, 340, 10);
        Block upper = new Block(110, -100, 40, 40, 340, 10);
        Block beside = new Block(150, -100, 40, 40, 340, 10);

        // A block still falling lifts nothing.
        lower.update(FRAME);
        lower.collisionDetection(upper);
        assertEquals(340, upper.stopPosition.y, 0);

        for (int i = 0; i < 150; i++) {
            lower.update(FRAME);
        }
        assertEquals(340, lower.position.y, 0);
        assertEquals(0, lower.getVelocity(), 0);

        lower.collisionDetection(upper);
        lower.collisionDetection(beside);
        // For upper, which shares x 110 to 140 with lower, the stop becomes 340 − 40 = 300; beside
        // starts at 150, past lower's right edge at 140, so it keeps 340.
        assertEquals(300, upper.stopPosition.y, 0);
        assertEquals(340, beside.stopPosition.y, 0);

        for (int i = 0; i < 150; i++) {
            upper.update(FRAME);
        }
        assertEquals(300, upper.position.y, 0);
    }
}
