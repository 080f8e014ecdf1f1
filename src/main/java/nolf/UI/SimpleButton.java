package nolf.UI;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

/**
 * A button with an up and a down region. Its y is the world y of its last draw, so the hit
 * bounds follow the camera with it.
 */
public class SimpleButton {

    private float x, width, height;
    private TextureRegion buttonUp, buttonDown;
    private Rectangle bounds;
    private boolean isPressed = false;

    public SimpleButton(float x, float width, float height, TextureRegion buttonUp,
                        TextureRegion buttonDown) {
        this.x = x;
        this.width = width;
        this.height = height;
        this.buttonUp = buttonUp;
        this.buttonDown = buttonDown;
        bounds = new Rectangle(x, 0, width, height);
    }

    public void drawUpdate(SpriteBatch batcher, float y) {
        bounds.y = y;
        batcher.draw(isPressed ? buttonDown : buttonUp, x, y, width, height);
    }

    public void drawUpdate_small(SpriteBatch batcher, float y, float width, float height) {
        bounds.set(x, y, width, height);
        batcher.draw(isPressed ? buttonDown : buttonUp, x, y, width, height);
    }

    public boolean isTouchDown(float screenX, float screenY) {
        if (bounds.contains(screenX, screenY)) {
            isPressed = true;
            return true;
        }
        return false;
    }

    /**
     * A release counts only on the button that the same touch pressed.
     */
    public boolean isTouchUp(float screenX, float screenY) {
        boolean clicked = isPressed && bounds.contains(screenX, screenY);
        isPressed = false;
        return clicked;
    }
}
