/*
 * Models a rising water area whose top edge climbs by value each update while its bottom stays
 * fixed, y growing downward, and kills the player on overlap through Gum.inWater. onRestart
 * restores the starting height and top.
 */
package nolf.GameObjects;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;

public class Water {

    private Rectangle water;
    private double value;
    private Rectangle intersection;
    private int height;
    private float y;

    public Water(float x, float y, int width, int height) {
        this.height = height;
        this.y = y;
        intersection = new Rectangle();
        water = new Rectangle(x, y, width, height);
        value = 0D;
    }

    public void update(float delta) {
        // Example: value 0.5 over 10 updates adds 5 to the height and lifts the top by 5.
        water.height += value;
        water.y -= value;
    }

    public void setValue(double x) {
        value = x;
    }

    public Rectangle getWater() {
        return water;
    }

    public void onRestart() {
        water.height = height;
        water.y = y;
    }

    public void collisionDetection(Gum gum) {
        if (Intersector.intersectRectangles(water, gum.getCollisionGum(), intersection)) {
            gum.inWater();
        }

    }

}
