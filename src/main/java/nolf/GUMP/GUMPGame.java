package nolf.GUMP;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;

import nolf.GameWorld.GameRenderer;
import nolf.GameWorld.GameWorld;
import nolf.Input.AssetLoader;
import nolf.Input.InputHandler;

/**
 * Creates the assets, the world, its renderer and the input handler, and drives them each frame.
 * The game view is 272 wide and as tall as the screen's aspect gives.
 */
public class GUMPGame extends ApplicationAdapter {

    private ActivityRequestHandler myRequestHandler;
    private GameWorld world;
    private GameRenderer renderer;

    public GUMPGame(ActivityRequestHandler myRequestHandler) {
        this.myRequestHandler = myRequestHandler;
    }

    @Override
    public void create() {
        AssetLoader.load();

        float screenWidth = Gdx.graphics.getWidth();
        float screenHeight = Gdx.graphics.getHeight();
        float gameWidth = 272;
        int gameHeight = (int) (screenHeight / (screenWidth / gameWidth));
        int midPointY = gameHeight / 2;
        int midPointX = (int) (gameWidth / 2);

        world = new GameWorld(midPointX, midPointY);
        renderer = new GameRenderer(world, gameHeight, midPointY);
        world.setRenderer(renderer);
        Gdx.input.setInputProcessor(new InputHandler(world, renderer, gameWidth / screenWidth, myRequestHandler));
    }

    @Override
    public void render() {
        float delta = Gdx.graphics.getDeltaTime();
        world.update(delta);
        renderer.render(delta);
    }

    @Override
    public void dispose() {
        AssetLoader.dispose();
    }
}
