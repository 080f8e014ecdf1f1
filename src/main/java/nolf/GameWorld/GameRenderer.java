/*
 * Draws each frame with libGDX. A y-down orthographic camera 272 units wide follows the gum
 * vertically. The background, gum, blocks and water are drawn first, then one overlay chosen by
 * world state: the instructions, the game-over scores and buttons, or the running score box.
 * Drawing alternates a SpriteBatch with a ShapeRenderer, so each must end before the other begins.
 * Textures are copied from AssetLoader's static fields in initAssets and reLoad, so initAssets
 * must run before render draws them. Every frame writes the camera's top edge back into the world
 * through setY, and a fading colour overlay from prepareTransition is drawn last.
 */
package nolf.GameWorld;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenEquations;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import nolf.GameObjects.Block;
import nolf.GameObjects.Gum;
import nolf.GameObjects.Water;
import nolf.Input.AssetLoader;
import nolf.Input.InputHandler;
import nolf.TweenAccessors.Value;
import nolf.TweenAccessors.ValueAccessor;
import nolf.UI.SimpleButton;

public class GameRenderer {

	private GameWorld myWorld;

	public OrthographicCamera cam;
	private SpriteBatch batcher;
	private ShapeRenderer shapeRenderer;

	private TextureRegion bg_display, gumHappy, water_display1, block_70x70;
	private TextureRegion gumConfused, gumSad, newLabel;
	private TextureRegion ground_display, howto, replay;
	private Animation deadAnimation;

	private TextureRegion loading;
	private Texture block_30x30, block_50x50;
	private Animation loading_anim;
	private Random r1;

	private float runTime;
	/**
	 * X of the second of two 552-wide water strips; it starts at 552 and the pair spans
	 * currentBgX-552 to currentBgX+552.
	 */
	private float currentBgX;

	private Gum gum;
	private Block block;
	ArrayList<Block> blocks;
	private Water water;

	/**
	 * Bounds the random background pick: nextInt(5)+1 yields 1 to 5.
	 */
	private int gameHeight, midPointY, backgroundTotal = 5;

	private TextureRegion replayDisplay;

	private List<SimpleButton> menuButtons;

	/**
	 * Opacity of the transition overlay, tweened from 1 down to 0 by manager.
	 */
	private Value alpha = new Value();
	private Color transitionColor;
	private TweenManager manager;

	public GameRenderer(GameWorld world, int gameHeight, int midPointY) {
		myWorld = world;

		this.gameHeight = gameHeight;
		this.midPointY = midPointY;
		r1 = new Random(System.nanoTime());

		cam = new OrthographicCamera();
		// Passing true makes y grow downward, which is why every font scale below has a negative
		// y. The width is fixed at 272, so 136 is the horizontal centre used throughout.
		cam.setToOrtho(true, 272, gameHeight);

		batcher = new SpriteBatch();
		batcher.setProjectionMatrix(cam.combined);

		shapeRenderer = new ShapeRenderer();
		shapeRenderer.setProjectionMatrix(cam.combined);

		initGameObjects();

		loading = AssetLoader.loading;
		loading_anim = AssetLoader.load_animation;
		currentBgX = 552;

		transitionColor = new Color();
		// Starts a half-second white fade-in as soon as the renderer is built.
		prepareTransition(255, 255, 255, .5f);

	}

	private void initGameObjects() {
		gum = myWorld.getGum();
		blocks = myWorld.getBlocks();
		water = myWorld.getWater();
	}

	public void initAssets() {
		((InputHandler) Gdx.input.getInputProcessor()).load();
		menuButtons = ((InputHandler) Gdx.input.getInputProcessor())
				.getMenuButtons();
		// Runs before reLoad, which then copies AssetLoader's bg, block and gumHappy fields and
		// its clear colour.
		AssetLoader.getBackground(r1.nextInt(backgroundTotal) + 1);
		reLoad();
		bg_display = AssetLoader.bg;
		gumHappy = AssetLoader.gumHappy;
		water_display1 = AssetLoader.water1;
		block_70x70 = AssetLoader.block;
		howto = AssetLoader.howto;
		deadAnimation = AssetLoader.deadAnimation;
		newLabel = AssetLoader.NewLabel;
		replay = AssetLoader.replayButtonUp;
	}

	public void reLoad() {
		bg_display = AssetLoader.bg;
		block_70x70 = AssetLoader.block;
		gumHappy = AssetLoader.gumHappy;
		// The colour fields are treated as 0 to 255 channel values and scaled to GL's 0 to 1
		// range, e.g. 128 gives about 0.502.
		Gdx.gl.glClearColor(AssetLoader.r / 255.0f, AssetLoader.g / 255.0f,
				AssetLoader.b / 255.0f, 1f);
	}

	public void render(float delta) {

		// Advances asset loading once per frame, both on the loading screen and during play.
		AssetLoader.manager.update();

		if (!myWorld.isLoading()) {
			// The camera follows the gum only while it is alive and out of the water
			if (gum.isOutOfWater() && gum.isAlive()) {
				// This works out to gumY - midPointY + 100 + gumHeight. With midPointY 240 and
				// height 20 the centre sits at gumY - 120, so the gum appears 360 units below the
				// top of a 480-high view.
				cam.position.set(136, gum.getY() - (midPointY * 2 - 100
						- midPointY - gum.getHeight()), 0);
			}
			cam.update();
			batcher.setProjectionMatrix(cam.combined);
			shapeRenderer.setProjectionMatrix(cam.combined);
			// The world receives the top edge of the visible area, the centre minus half the
			// height.
			myWorld.setY(cam.position.y - midPointY);

			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

			batcher.begin();
			// The background is opaque, so blending stays off for it and is turned on only for
			// sprites with transparency.
			batcher.disableBlending();
			batcher.draw(bg_display, 0, gameHeight - 408, 272, 430);
			batcher.enableBlending();

			if (gum.isAlive()) {
				batcher.draw(gumHappy, gum.getX(), gum.getY(), gum.getWidth(),
						gum.getHeight());
			}
			if (myWorld.isDying()) {
				batcher.draw(deadAnimation.getKeyFrame(runTime),
						gum.getX() - 25, gum.getY() - 20, 70f, 70f);
			}

			for (int i = 0; i < blocks.size(); i++) {
				batcher.draw(block_70x70, blocks.get(i).getBlock().x, blocks
						.get(i).getBlock().y, blocks.get(i).getBlock().width,
						blocks.get(i).getBlock().height);
			}
			if (gum.isAlive()) {
				// Backgrounds 2, 4 and 5 each place gump_extra at their own offset and size; the
				// other backgrounds draw no extra sprite.
				if (AssetLoader.background == 2) {
					batcher.draw(AssetLoader.gump_extra, gum.getX(), gum.getY()
							+ (gum.getHeight() - 10), 29, 23);
				}
				if (AssetLoader.background == 4) {
					batcher.draw(AssetLoader.gump_extra, gum.getX() - 12,
							gum.getY() - 5, 38, 28);
				}
				if (AssetLoader.background == 5) {
					batcher.draw(AssetLoader.gump_extra, gum.getX() - 2,
							gum.getY() - 10, 28, 15);
				}
			}

			// The batch is ended before the ShapeRenderer starts, and GL blending is enabled by
			// hand so the fill's 0.7 alpha is applied.
			batcher.disableBlending();
			batcher.end();

			Gdx.gl.glEnable(GL20.GL_BLEND);
			Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

			shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
			shapeRenderer.setColor(AssetLoader.r2 / 255.0f, AssetLoader.g2 / 255.0f,
					AssetLoader.b2 / 255.0f, .7f);
			// The wave strip below covers water y-19 to y+56 (75 high), so this fill starts where
			// that strip ends.
			shapeRenderer.rect(water.getWater().x, water.getWater().y + 56,
					water.getWater().width, water.getWater().height);
			shapeRenderer.end();

			Gdx.gl.glDisable(GL20.GL_BLEND);

			batcher.begin();
			batcher.enableBlending();

			// Two water textures side by side, scrolled to loop endlessly
			batcher.draw(water_display1, currentBgX - 552, water.getWater().y
					- 19, 552, 75);
			batcher.draw(water_display1, currentBgX, water.getWater().y - 19,
					552, 75);
			currentBgX -= .25f;
			// Wraps after the strip has scrolled a full 552 units, so the loop shows no seam.
			if (currentBgX <= 0) {
				currentBgX = 552;
			}

			if (myWorld.isReady()) {

				batcher.disableBlending();
				batcher.end();

				Gdx.gl.glEnable(GL20.GL_BLEND);
				Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA,
						GL20.GL_ONE_MINUS_SRC_ALPHA);

				shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
				shapeRenderer.setColor(0, 0, 0, .6f);
				// The dim layer is 5 units wider and taller than the view on every side, covering
				// the edges fully.
				shapeRenderer.rect(-5, cam.position.y - midPointY - 5,
						282, midPointY * 2 + 10);
				shapeRenderer.end();

				Gdx.gl.glDisable(GL20.GL_BLEND);

				String press = "press to jump";
				String rotate = "rotate to move left/right";
				String restart = "restart";
				String doel = "Climb as high as possible!";
				String doel2 = "Press to begin!";

				batcher.begin();
				batcher.enableBlending();

				AssetLoader.font.setScale(.04f, -.04f);
				// Width is measured at the current scale so each text can be centred with 136 -
				// width/2.
				float breedte = AssetLoader.font.getBounds(press).width;
				AssetLoader.font.draw(batcher, press, 136 - breedte
						/ 2, midPointY + 5);
				AssetLoader.font.draw(batcher, rotate, 10, midPointY - 95);

				breedte = AssetLoader.font.getBounds(restart).width;
				// Centres the label on x=255, close to the centre of the 25-wide replay icon drawn
				// at x=242.
				AssetLoader.font.draw(batcher, restart,
						255 - breedte / 2, cam.position.y - midPointY + 35);

				AssetLoader.font.setScale(.06f, -.06f);
				breedte = AssetLoader.font.getBounds(doel).width;
				AssetLoader.font.draw(batcher, doel, 136 - breedte / 2,
						midPointY + 60);
				breedte = AssetLoader.font.getBounds(doel2).width;
				AssetLoader.font.draw(batcher, doel2, 136 - breedte / 2,
						midPointY + 75);

				// The height works out to (2/3)*228 = 152.
				batcher.draw(howto, 87, midPointY - 130, 98, (2f / 3) * 228);
				batcher.draw(replay, 242, cam.position.y - midPointY + 5, 25, 25);
				batcher.disableBlending();
				batcher.end();

			} else if (!myWorld.isRunning() && !myWorld.isDying()) {
				if (myWorld.isGameOver()) {
					batcher.disableBlending();
					batcher.end();

					Gdx.gl.glEnable(GL20.GL_BLEND);
					Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA,
							GL20.GL_ONE_MINUS_SRC_ALPHA);

					shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
					shapeRenderer.setColor(0, 0, 0, .6f);
					shapeRenderer.rect(-5, cam.position.y - midPointY - 5,
							282, midPointY * 2 + 10);
					shapeRenderer.end();

					Gdx.gl.glDisable(GL20.GL_BLEND);

					String scoreMax = "" + myWorld.getScoreMaxHeight();
					String highScore = "" + AssetLoader.getHighScore();
					String text = "YOUR SCORE!";
					String text2 = "BEST!";

					batcher.begin();
					batcher.enableBlending();

					AssetLoader.font.setScale(.1f, -.1f);
					float breedte = AssetLoader.font.getBounds(text).width;
					AssetLoader.font.draw(batcher, text,
							136 - breedte / 2, cam.position.y - 100);
					AssetLoader.font.setScale(.12f, -.12f);
					breedte = AssetLoader.font.getBounds(scoreMax).width;
					AssetLoader.font.draw(batcher, scoreMax,
							136 - breedte / 2, cam.position.y - 80);
					AssetLoader.font.setScale(.1f, -.1f);
					breedte = AssetLoader.font.getBounds(text2).width;
					AssetLoader.font.draw(batcher, text2,
							136 - breedte / 2, cam.position.y - 40);
					if (myWorld.getNewLabel()) {
						// Places the label 5 units right of the BEST! text; breedte still holds
						// that text's width at scale 0.1.
						batcher.draw(newLabel, 136 + breedte / 2 + 5, cam.position.y - 45, 25, 25);
					}
					AssetLoader.font.setScale(.12f, -.12f);
					breedte = AssetLoader.font.getBounds(highScore).width;
					AssetLoader.font.draw(batcher, highScore,
							136 - breedte / 2, cam.position.y - 20);

					// Buttons are drawn in the order 1, 2, 5, 0, 4, all at cam.position.y+20.
					menuButtons.get(1).drawUpdate(batcher, cam.position.y + 20);
					menuButtons.get(2).drawUpdate(batcher, cam.position.y + 20);
					menuButtons.get(5).drawUpdate(batcher, cam.position.y + 20);
					menuButtons.get(0).drawUpdate(batcher, cam.position.y + 20);
					menuButtons.get(4).drawUpdate(batcher, cam.position.y + 20);
					batcher.disableBlending();
					batcher.end();
				}
			} else {
				String text = "" + myWorld.getScoreHeight();
				String text2 = "" + myWorld.getScoreMaxHeight();
				// Still inside the batch begun for the water; only the best height text2 is drawn
				// here.
				batcher.enableBlending();

				AssetLoader.font.setScale(.09f, -.09f);
				AssetLoader.font.draw(batcher, text2, 15, cam.position.y
						- midPointY + 12);
				batcher.disableBlending();
				batcher.end();

				Gdx.gl.glEnable(GL20.GL_BLEND);
				Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA,
						GL20.GL_ONE_MINUS_SRC_ALPHA);

				// Frame around the score in the top left corner
				Gdx.gl.glLineWidth(4);
				shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
				shapeRenderer.setColor(1, 1, 1, 1);
				shapeRenderer.line(10, cam.position.y - midPointY + 5, 10, cam
						.position.y - midPointY + 30);
				shapeRenderer.line(
						AssetLoader.font.getBounds(text2).width + 20, cam.position.y
								- midPointY + 5,
						AssetLoader.font.getBounds(text2).width + 20, cam.position.y
								- midPointY + 30);
				shapeRenderer.line(10, cam.position.y - midPointY + 5,
						AssetLoader.font.getBounds(text2).width + 20, cam.position.y
								- midPointY + 5);
				shapeRenderer.line(10, cam.position.y - midPointY + 30,
						AssetLoader.font.getBounds(text2).width + 20, cam.position.y
								- midPointY + 30);
				shapeRenderer.end();

				Gdx.gl.glDisable(GL20.GL_BLEND);

				batcher.begin();
				batcher.enableBlending();

				// The small button sits at the top edge of the view, 5 units down, sized 25 by 25.
				menuButtons.get(3).drawUpdate_small(batcher,
						cam.position.y - midPointY + 5, 25, 25);

				batcher.disableBlending();
				batcher.end();
			}
			// Drawn after every batch has ended so the fade covers the whole scene.
			drawTransition(delta);

		} else {
			// On the loading screen the camera is placed by the same formula, regardless of the
			// gum's state.
			cam.position.set(136, gum.getY() - (midPointY * 2 - 100 - midPointY
					- gum.getHeight()), 0);
			cam.update();
			batcher.setProjectionMatrix(cam.combined);
			shapeRenderer.setProjectionMatrix(cam.combined);
			myWorld.setY(cam.position.y - midPointY);

			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			// The colour is set after the clear, so white applies from the next clear until reLoad
			// replaces it.
			Gdx.gl.glClearColor(1, 1, 1, 1);

			batcher.begin();
			batcher.disableBlending();
			batcher.draw(loading, 0, gameHeight - 408, 272, 430);
			// The 20-wide frame at 126 is centred on x=136.
			batcher.draw(loading_anim.getKeyFrame(runTime), 136 - 10,
					midPointY + 100, 20, 19);
			batcher.end();
		}
	}

	public float getY() {
		return cam.position.y;
	}

	public void setRunTime(float runTime) {
		// Used as the time for picking frames of the dead and loading animations.
		this.runTime = runTime;
	}

	public void prepareTransition(int r, int g, int b, float duration) {
		transitionColor.set(r / 255.0f, g / 255.0f, b / 255.0f, 1);
		alpha.setValue(1);

		// Each call re-registers the accessor and replaces the manager, dropping any fade still
		// running. The -1 is passed to ValueAccessor as the tween type.
		Tween.registerAccessor(Value.class, new ValueAccessor());
		manager = new TweenManager();
		Tween.to(alpha, -1, duration).target(0).ease(TweenEquations.easeOutQuad)
				.start(manager);
	}

	private void drawTransition(float delta) {
		// Updating stops once alpha reaches 0, so a finished fade costs nothing per frame.
		if (alpha.getValue() > 0) {
			manager.update(delta);
			Gdx.gl.glEnable(GL20.GL_BLEND);
			Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
			shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
			shapeRenderer.setColor(transitionColor.r, transitionColor.g,
					transitionColor.b, alpha.getValue());
			// The rectangle is given in fixed world coordinates, y from -150 through
			// midPointY*2+150, not relative to the camera.
			shapeRenderer.rect(0, -150, 272, midPointY * 2 + 300);
			shapeRenderer.end();
			Gdx.gl.glDisable(GL20.GL_BLEND);
		}
	}

}
