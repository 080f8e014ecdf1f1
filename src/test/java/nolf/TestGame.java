/*
 * Each test calls newWorld() first, which resets the static Gdx.input, AssetLoader and renderer
 * fields it sets and builds a world whose midpoint 136, 240 matches the camera centre.
 */
package nolf;

import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.backends.lwjgl.LwjglFileHandle;
import com.badlogic.gdx.backends.lwjgl.LwjglPreferences;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;

import java.io.File;
import java.io.IOException;

import nolf.GameWorld.GameRenderer;
import nolf.GameWorld.GameWorld;
import nolf.Input.AssetLoader;

/**
 * Sets up what the game needs without GL: a mocked Input, the desktop Preferences in a temporary
 * file, mocked textures behind AssetLoader, and a mocked GameRenderer with a real camera.
 */
public class TestGame {

    /**
     * One frame at 60 frames a second, the step every test passes to update.
     */
    public static final float FRAME = 1 / 60f;
    private static File prefsFile;
    public static GameRenderer renderer;

    public static GameWorld newWorld() {
        Gdx.input = mock(Input.class);
        try {
            prefsFile = File.createTempFile("GUMP", ".xml");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        // Only the unique path is kept: deleting the empty file lets the preferences start with
        // nothing stored, and deleteOnExit removes what a flush writes later.
        prefsFile.delete();
        prefsFile.deleteOnExit();
        AssetLoader.prefs = readPrefs();
        AssetLoader.divider = 1;
        AssetLoader.manager = mock(AssetManager.class);
        // Any texture path returns a mock texture, so lookups through the manager need no GL.
        when(AssetLoader.manager.get(anyString(), eq(Texture.class))).thenReturn(mock(Texture.class));
        AssetLoader.getBackground(1);

        GameWorld world = new GameWorld(136, 240);
        renderer = mock(GameRenderer.class);
        renderer.cam = new OrthographicCamera();
        renderer.cam.position.set(136, 240, 0);
        // getY() 240 with midPointY 240 puts the camera's top edge at world y 0.
        when(renderer.getY()).thenReturn(240f);
        world.setRenderer(renderer);
        return world;
    }

    public static LwjglPreferences readPrefs() {
        // A fresh object on the same file reads only what was flushed to disk.
        return new LwjglPreferences(new LwjglFileHandle(prefsFile, Files.FileType.Absolute));
    }
}
