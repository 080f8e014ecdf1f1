/*
 * Simulates the player: each update applies horizontal steering from keys or tilt, then gravity
 * with a capped fall speed, a floor at the start height and wrap-around across a span 272 wide.
 * onClick jumps from the floor or from a stop against a block side, turning a side contact into a
 * sideways push applied on the next update. collisionDetection pushes the player out of a block
 * along the axis of smaller overlap, landing it, sliding it aside, bouncing it down or killing it
 * when pinned against the floor. The contact flags are cleared at the start of update, so onClick
 * sees only those set by collisionDetection since then.
 */
package nolf.GameObjects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

import nolf.GameWorld.GameWorld;

public class Gum {

    public enum Orientation {
        Landscape, Portrait
    }

    private GameWorld myWorld;

    /**
     * timer counts consecutive updates spent at the capped fall speed and feeds isFalling.
     */
    private int width, height, timer, timer2;
    private float RollX, dx, dy, px, py, dx2, dy2, px2, py2;
    public float stopLeft, stopRight;

    public Vector2 position;
    public Vector2 velocity;
    private Vector2 acceleration;
    private Vector2 startPosition;
    private Input.Orientation nativeOrientation;
    /**
     * leftCollision and rightCollision record side contacts from collisionDetection; onClick turns
     * them into leftX and rightX, which make roll push 8 left or right.
     */
    public boolean isGround, isGameOver, isJump, isAlive, leftCollision, rightCollision, leftX, rightX, inWater, onBox1, onBox2;
    public Rectangle collisionGum;
    public Rectangle intersection;
    private Array<Block> collidable;

    public Gum(float x, float y, int width, int height, GameWorld world) {
        myWorld = world;
        isAlive = true;
        leftCollision = false;
        rightCollision = false;
        isGround = true;
        leftX = false;
        rightX = false;
        inWater = false;
        onBox1 = false;
        onBox2 = false;
        this.width = width;
        this.height = height;
        // startPosition.y doubles as the floor height that update clamps to, and onRestart moves
        // it.
        startPosition = new Vector2(x, y);
        position = new Vector2(x, y);
        velocity = new Vector2(0, 0);
        acceleration = new Vector2(0, 1200F);
        collisionGum = new Rectangle(x, y, this.width, this.height);
        intersection = new Rectangle();
        // Read once here; roll uses it to decide whether the tilt sign depends on screen rotation.
        nativeOrientation = Gdx.input.getNativeOrientation();

    }

    public void update(float delta) {
        leftCollision = false;
        rightCollision = false;
        isJump = false;
        // roll runs before leftX and rightX are cleared, so a wall jump requested by onClick since
        // the last update still gets its push.
        roll();
        leftX = false;
        rightX = false;
        isGameOver = false;
        isGround = false;
        inWater = false;

        /* Update the velocity and position of the player */
        velocity.add(acceleration.cpy().scl(delta));

        //Limit max speed falling
        if (velocity.y > 450f) {
            velocity.y = 450f;
        }

        position.add(velocity.cpy().scl(delta));

        collisionGum.x = position.x;
        collisionGum.y = position.y;

        /* Make player stop if it collides with the ground */
        if (position.y > startPosition.y) {

            // Since y grows downward, passing startPosition.y means sinking through the floor, so
            // the player is snapped back and the rectangle resynced.
            isGround = true;
            velocity.x = 0;
            velocity.y = 0;
            position.y = startPosition.y;
            collisionGum.set(position.x, position.y, width, height);
        }

        // Leaving past the left edge reappears at 272 plus the width and leaving past the right
        // reappears just off the left; the collision rectangle catches up on the next update.
        if (position.x + width < 0) {
            position.x = width + 272;
        }

        if (position.x - width > 272) {
            position.x = -width;
        }

        // Any speed other than the cap resets the count, so isFalling needs more than 40 capped
        // updates in a row.
        if (velocity.y == 450) {
            timer++;
        } else {
            timer = 0;
        }
    }

    public void onClick() {

        isJump = true;

        // A jump sets velocity.y to -600, upward; with gravity 1200 the rise lasts about 0.5 s and
        // peaks about 150 units up.
        if (isAlive && isGround) {
            if (!inWater) {
                timer2 = 0;
            }
            acceleration.y = 1200F;
            velocity.y = -600f;
            velocity.x = 0;
            isGround = false;
        } else if (isAlive && velocity.y == 0) {
            if (!inWater) {
                timer2 = 0;
            }
            acceleration.y = 1200F;
            velocity.y = -600f;
            velocity.x = 0;
            isGround = false;

            if (leftCollision) {
                leftX = true;
            }
            if (rightCollision) {
                rightX = true;
            }
        }

        if (isAlive && inWater) {
            /* A small upward push while in the water */
            velocity.y = -80;
            velocity.x = 0;
            isGround = false;
        }
    }

    public void roll() {

        if (isAlive) {

            // If keys are pressed
            if (Gdx.input.isKeyPressed(Input.Keys.LEFT)) {
                RollX = -5F; // Move left

            } else if (Gdx.input.isKeyPressed(Input.Keys.RIGHT)) {
                RollX = 5F; // Move right

            } else if (nativeOrientation == Input.Orientation.Landscape) {
                // The sign of rotation minus 180 flips the tilt, so the controls follow the device
                // being turned over; at 180 itself the sign counts as positive.
                float rot = Gdx.input.getRotation() - 180;
                RollX = -Gdx.input.getAccelerometerX() * (rot < 0 ? -1f : 1f);
            } else {
                RollX = -Gdx.input.getAccelerometerX();
            }

            // Clamping after input also cuts the key speed of 5 down to 4, so keys move as fast as
            // full tilt.
            if (RollX > 4F) {
                RollX = 4F;
            }

            if (RollX < -4f) {
                RollX = -4F;
            }

            // The wall-jump pushes are set after the clamp, so they reach 8.
            if (leftX) {
                RollX = -8f;
            }

            if (rightX) {
                RollX = 8f;
            }

            position.add(RollX, 0F);
        }
        // Reset each call, so no horizontal motion carries over between updates.
        RollX = 0F;
    }

    public float getX() {
        return position.x;
    }

    public float getY() {
        return position.y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public Rectangle getCollisionGum() {
        return collisionGum;
    }

    public boolean isGround() {
        return isGround;
    }

    public void setRollX(float x) {
        RollX = x;
    }

    public boolean isFalling() {
        // True after more than 40 consecutive updates at the capped fall speed while not grounded.
        return (timer > 40 && !isGround);
    }

    public boolean isJumping() {
        return isJump;
    }

    public boolean isAlive() {
        return isAlive;
    }

    public void die() {
        isAlive = false;
        myWorld.die();
    }

    /**
     * Gravity of 100 and a descent capped at 150 make the body sink slowly; the player dies on
     * this contact and inWater stays set until the next update clears it.
     */
    public void inWater() {
        acceleration.y = 100F;
        if (velocity.y > 150f) {
            velocity.y = 150f;
        }
        die();
        inWater = true;
    }

    public boolean isOutOfWater() {
        return (!inWater && timer2 == 0);
    }

    public boolean diedInWater() {
        // Because update clears inWater, this is true only after a water contact reported since
        // the last update.
        return (inWater && !isAlive);
    }

    /**
     * Moves the floor as well as the body, and restores gravity to 1200 after water lowered it.
     */
    public void onRestart(float x, float y) {

        timer2 = 0;
        startPosition.x = x;
        startPosition.y = y;
        position.x = x;
        position.y = y;
        velocity.x = 0;
        velocity.y = 0;
        acceleration.x = 0;
        acceleration.y = 1200F;
        collisionGum.x = x;
        collisionGum.y = y;
        isAlive = true;
        leftCollision = false;
        rightCollision = false;
        isGround = true;
        inWater = false;
        leftX = false;
        rightX = false;
    }

    public void collisionDetection(Block block_check) {

        // dx and dy are centre offsets and px and py the overlap along each axis; both overlaps
        // positive means the rectangles intersect.
        dx = (collisionGum.x + collisionGum.width / 2F) - (block_check.getBlock().x + block_check.getBlock().width / 2);
        px = (block_check.getBlock().width / 2 + collisionGum.width / 2F) - Math.abs(dx);
        if (0F < px) {
            dy = (collisionGum.y + collisionGum.height / 2) - (block_check.getBlock().y + block_check.getBlock().height / 2);
            py = (block_check.getBlock().height / 2 + collisionGum.height / 2) - Math.abs(dy);

            if (0 < py) {
                // Resolves along the axis with less overlap. Example: player 16x16 at (6,112) and
                // block 32x32 at (20,110) give dx -22, px 2, dy -6, py 18, so the player is pushed
                // 2 left and marked leftCollision.
                if (px < py) {
                    if (dx < 0F) {
                        velocity.y = 0;
                        px *= -1F;
                        py = 0;
                        leftCollision = true;
                    } else {
                        velocity.y = 0;
                        py = 0;
                        rightCollision = true;
                    }
                } else if (dy < 0F) {
                    // dy < 0 puts the player's centre above the block's, so it is lifted by the
                    // overlap and counts as grounded for the next jump.
                    isGround = true;
                    px = 0;
                    py *= -1F;
                } else {
                    // The block is above the player: a grounded player is crushed between it and
                    // the floor and dies; otherwise it is nudged down 1 and sent downward at 200.
                    if (isGround) {
                        velocity.y = 0F;
                        die();
                        py = 0F;
                    } else {
                        py = 1F;
                        velocity.y = 200F;
                    }
                    px = 0F;
                }

                // Moving the rectangle with the position lets later checks against other blocks in
                // the same frame see the corrected place.
                position.x += px;
                collisionGum.x += px;
                position.y += py;
                collisionGum.y += py;
            }
        }
    }
}
