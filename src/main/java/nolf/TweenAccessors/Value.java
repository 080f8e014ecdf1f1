package nolf.TweenAccessors;

/**
 * Holds one float for the tween engine to move, such as the alpha of a fading overlay.
 */
public class Value {

    private float val = 1;

    public float getValue() {
        return val;
    }

    public void setValue(float newVal) {
        val = newVal;
    }
}
