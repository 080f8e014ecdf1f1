package nolf.desktop;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

import nolf.GUMP.GUMPGame;

public class DesktopLauncher {

    public static void main(String[] args) {
        LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
        config.title = "GUMP";
        config.width = 360;
        config.height = 640;
        // The game plays no sound, so OpenAL is not started; closing the window ends main normally.
        LwjglApplicationConfiguration.disableAudio = true;
        config.forceExit = false;
        new LwjglApplication(new GUMPGame(new DesktopRequestHandler()), config);
    }
}
