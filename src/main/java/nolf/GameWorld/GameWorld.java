/*
 * Runs a falling-block climbing game as a state machine. update() dispatches on currentState:
 * LOADING moves to READY once assets finish, and ready(), start(), restart() and die() switch
 * between READY, RUNNING, DIE and GAMEOVER. While running, the world tracks height score and
 * level, spawns blocks above the highest camera point on rotating lanes, checks spacing against
 * recent blocks, and updates blocks, gum and water with their collisions. setRenderer must be
 * called before update(), since LOADING already uses the renderer. setY supplies the camera
 * position that spawning reads.
 */
package nolf.GameWorld;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;

import java.util.ArrayList;
import java.util.Random;

import nolf.GameObjects.Block;
import nolf.GameObjects.Gum;
import nolf.GameObjects.Water;
import nolf.Input.AssetLoader;

public class GameWorld {
    

	ArrayList<Block> blocks = new ArrayList<Block>();

    private int backgroundTotal = 5;  
    
    /**
     * Each row of blockSizes is the width and height of one of three square sizes; each row of
     * startPos is the inclusive min and max x of one lane.
     */
    int blockSizes[][] = new int[3][2];
    int startPos[][] = new int[3][2];
    private int sizeIndex;
    private int lane;
    private int previousLane;
    private int nextLane;
    private int startX;
    private float runTime = 0;
    private GameState currentState;
    
    private int midPointX;
    private int midPointY;
    private int GroundHeight;
    private Random seededRandom;
    private Random random;
    /**
     * counter counts frames since the last spawn. Starting at 999 means the first running frame
     * spawns at once, because startTimer starts between 10 and 75.
     */
    private int counter;
    private int startTimer;
    float current_time;
    float current_power;
    float x;
    float y;
    float power;
    private int startVelocity;
	private Rectangle intersection;
	private Rectangle test_block;
    private float camYPosition;
    private float camYPositionMax;    
    private int scoreHeight;
    private int scoreMaxHeight;
    private int level;
    private boolean collision;
    private Gum gum;
    private Water water;
    private double value;
	private GameRenderer renderer;
	private boolean newHighScore;
	private int size;
	Block block1;
	Block block2;
    
	public enum GameState {
        LOADING, READY, RUNNING, GAMEOVER, DIE
    }
	
    public GameWorld(int midPointX, int midPointY) {
    	
        currentState = GameState.LOADING;
        this.midPointX = midPointX;
        this.midPointY = midPointY;
        GroundHeight = midPointY * 2 - 100;

    	seededRandom = new Random(System.nanoTime());
    	random = new Random();
        counter = 999;
        startTimer = seededRandom.nextInt(66) + 10;
		intersection = new Rectangle();
		test_block = new Rectangle();
		camYPosition = 0;
        camYPositionMax = 0;    
        scoreHeight = 0;
        scoreMaxHeight = 0;
        level = 1;
        collision = false;
        blockSizes[0][0] = 35;
        blockSizes[0][1] = 35;
        blockSizes[1][0] = 45;
        blockSizes[1][1] = 45;
        blockSizes[2][0] = 55;
        blockSizes[2][1] = 55;
        startPos[0][0] = -30;
        // With midPointX 240, the lanes are -30..150, 170..310 and 330..480, with 20-pixel gaps
        // between them.
        startPos[0][1] = (midPointX * 2 / 3) - 10;
        startPos[1][0] = (midPointX * 2 / 3) + 10;
        startPos[1][1] = (midPointX * 4 / 3) - 10;
        startPos[2][0] = (midPointX * 4 / 3) + 10;
        startPos[2][1] = (midPointX * 2);
        gum = new Gum(midPointX - 12, GroundHeight - 30, 24, 30, this);
        water = new Water(-20f, midPointY * 2 + 20, (midPointX * 2) + 40, 0);
        
    }
    
	public void update(float delta) {
        switch (currentState) {
        case READY:
            updateReady(delta);
            break;
 
        case RUNNING:
            updateRunning(delta);
            break;
        case GAMEOVER:
        	updateGameOver(delta);
        	break;
        case DIE:
        	runTime += delta;
        	renderer.setRunTime(runTime);
        	updateGameOver(delta);
        	// Camera shake that fades out over 0.2 seconds
        	if (current_time <= 0.2f){
        		// power falls linearly from 5 at time 0 to 0 at 0.2s. At 0.1s it is 2.5, so the
        		// offset lies within ±2.5.
        		current_power = 5.0f * ((0.2f - current_time) / 0.2f);
        		y = (random.nextFloat() - 0.5f) * 2 * current_power;
        		renderer.cam.translate(0,-y);
        		current_time += delta;
        	} else {
        		// After the shake, the camera is re-centred relative to the gum before settling
        		// into GAMEOVER.
        		renderer.cam.position.set(midPointX, gum.getY() - (GroundHeight - midPointY - gum.getHeight()), 0);
        		currentState = GameState.GAMEOVER;
        	}
        	
        	break;
        case LOADING:
            runTime += delta;
            renderer.setRunTime(runTime);
            // AssetManager.update() returns true only when every queued asset has loaded, so
            // regions and renderer assets are built just once.
            if (AssetLoader.manager.update()) {
        		AssetLoader.loadRegions();
        		renderer.initAssets();
        		renderer.prepareTransition(0, 0, 0, 1);
        		runTime = 0;
        		currentState = GameState.READY;
        	}
        	break;
 
        default:
            break;
        }
	}
	 
    private void updateReady(float delta) {
    	
    	
    	
    }
    
    public void updateRunning(float delta) {
    	// Clamping delta keeps a long stall from moving objects through each other in one step.
    	if (delta > 0.15f) {
			delta = 0.15f;
		}
		
		gum.update(delta);
		water.update(delta);
		
		size = blocks.size();
		
    	// camYPositionMax keeps the smallest camera y seen, which is the highest point reached.
    	// Spawning uses it, so blocks still appear above that peak when the camera drops back.
    	if (camYPosition < camYPositionMax) {
    			camYPositionMax = camYPosition;
    	}
		
    	// The score is the distance between the gum's bottom edge and the ground line.
    	scoreHeight = (int) Math.abs((gum.getY() + gum.getHeight()) - GroundHeight);
    	
    	// This compares scoreMaxHeight before it is raised below, so the saved high score trails
    	// by one frame.
    	if (scoreMaxHeight > AssetLoader.getHighScore()) {
    		AssetLoader.setHighScore(scoreMaxHeight);
    		newHighScore = true;
    	}
    	
    	if (scoreHeight > scoreMaxHeight) 
    		scoreMaxHeight = scoreHeight;	
    	
    	// The checks cascade, so the last threshold passed wins; for example, 1200 gives level 3.
    	// scoreMaxHeight only grows within a run, so level never drops.
    	if (scoreMaxHeight > 500) {
    		level = 2;
    	}
    	if (scoreMaxHeight > 1000) {
    		level = 3;
    	}
    	if (scoreMaxHeight > 1500) {
    		level = 4;
    	}
    	if (scoreMaxHeight > 2000) {
    		level = 5;
    	}
    	if (scoreMaxHeight > 3000) {
    		level = 6;
    	}
    	if (scoreMaxHeight > 5000) {
    		level = 7;
    	}
    	
    	
    	
    	// value is handed to the water each frame, and startVelocity is given to each newly
    	// spawned block.
    	switch (level) {
    	case 1:
    		value = 0.05;
    		startVelocity = 10;
    		break;
    	case 2:	
    		value = 0.15;
    		startVelocity = 20;
    		break;
    	case 3:	
    		value = 0.3;
    		startVelocity = 40;
    		break;
    	case 4:	
    		value = 0.45;
    		startVelocity = 60;
    		break;
    	case 5:	
    		value = 0.6;
    		startVelocity = 85;
    		break;
    	case 6:	
    		value = 0.8;
    		startVelocity = 120;
    		break;
    	case 7:	
    		value = 0.9;
    		startVelocity = 120;
    		break;
    	}
    	
		counter++;
		if (counter >= startTimer) {
	  		collision = false;
	  		sizeIndex = seededRandom.nextInt(3);
			// Lanes rotate 0, 1, 2, then back to 0.
			lane = nextLane;
			nextLane++;
				if (nextLane >= 3) 
					nextLane = 0;		
			if (lane == 2)
				startPos[2][1] = (midPointX * 2) - blockSizes[sizeIndex][0] + 30;
			// startTimer ranges are 85–100, 60–80, 25–50, 15–40 and 15–30 for levels 1 to 5, then
			// 10 and 5. It is redrawn even when the spawn is rejected.
			switch (level) {
			case 1:		
				startTimer = seededRandom.nextInt(16) + 85;
				break;
			case 2:		
				startTimer = seededRandom.nextInt(21) + 60;
				break;
			case 3:		
				startTimer = seededRandom.nextInt(26) + 25;
				break;
			case 4:		
				startTimer = seededRandom.nextInt(26) + 15;
				break;
			case 5:		
				startTimer = seededRandom.nextInt(16) + 15;
				break;
			case 6:		
				startTimer = 10;
				break;
			case 7:		
				startTimer = 5;
				break;
			}
			seededRandom.setSeed(System.nanoTime());
			// startX is uniform over the lane's inclusive range.
			startX = seededRandom.nextInt(startPos[lane][1] - startPos[lane][0] + 1) + startPos[lane][0];
			
			// Only the 11 most recent blocks are checked. A candidate is rejected if it overlaps
			// one of them, or if its horizontal gap to one is 15–29 inclusive. For example, a
			// right edge at 100 against a block at x 120 leaves a gap of 20 and is rejected, while
			// gaps of 10 or 30 pass.
			for (int z = size - 1; z >= Math.max(0, size - 11); z--) {
				block1 = blocks.get(z);
				if (Intersector.intersectRectangles(block1.getBlock(), test_block.set(startX, camYPositionMax - blockSizes[sizeIndex][1], blockSizes[sizeIndex][0], blockSizes[sizeIndex][1]), intersection)) {
						collision = true;
						break;
					} else if (startX < block1.getBlock().x && Math.abs(block1.getBlock().x - (startX + blockSizes[sizeIndex][0])) <= 29 && Math.abs(block1.getBlock().x - (startX + blockSizes[sizeIndex][0])) >= 15) {
							collision = true;
							break;
					} else if (startX > block1.getBlock().x + block1.getBlock().width && Math.abs((block1.getBlock().x + block1.getBlock().width) - startX) <= 29 && Math.abs((block1.getBlock().x + block1.getBlock().width) - startX) >= 15) {
						collision = true;
						break;
					} 
			}
	
			// A success resets counter to 1. A failure leaves counter at or above startTimer and
			// steps nextLane back, so the same lane is retried next frame.
			if (!collision) {
				blocks.add(new Block(startX,camYPositionMax - blockSizes[sizeIndex][1], blockSizes[sizeIndex][0], blockSizes[sizeIndex][1], GroundHeight - blockSizes[sizeIndex][1], startVelocity));
				counter = 1;
				
			} else {
				nextLane--;
					if (nextLane == -1) 
						nextLane = 2;	
			}
		}
		 
		// size was read before spawning, so a block added this frame is not updated or collided
		// until the next frame. Each unordered pair is checked once, and the gum is checked
		// against every block.
		for (int i=0; i < size; i++) {
			block1 = blocks.get(i);	
			blocks.get(i).update(delta);
				for (int x = i + 1; x < size; x++) {
					block2 = blocks.get(x);
					block1.collisionDetection(block2);	
				}
				gum.collisionDetection(block1);
		}
		
		// Iterating backwards keeps removals from shifting indices not yet visited. A block is
		// dropped once the water's y is more than a screen height (2 * midPointY) below the
		// block's y.
		for (int i = size - 1; i >= 0; i--) {
			if (water.getWater().y < blocks.get(i).getBlock().y - (midPointY * 2)) 
					blocks.remove(i);
		}	
		
		water.setValue(value);
		water.collisionDetection(gum); 
    }
    
    /**
     * After death, blocks keep settling. The gum updates and collides only when gum.diedInWater()
     * is true.
     */
    public void updateGameOver(float delta) {
    	if (delta > 0.15f) {
			delta = 0.15f;
		}
		
		int size = blocks.size();
		
		 if (gum.diedInWater()) 
   			 gum.update(delta);
		
		for (int i=0; i < size; i++) {
			blocks.get(i).update(delta);
			block1 = blocks.get(i);
			for (int x = i + 1; x < size; x++) {
				block2 = blocks.get(x);
				block1.collisionDetection(block2);	
			}
			if (gum.diedInWater()) {
				gum.collisionDetection(block1);
			}
		}
		 
    }
    
    public Gum getGum() {
        return gum;
    }
    
    public Water getWater() {
        return water;
    }
    
    public ArrayList<Block> getBlocks() {
        return blocks;
    }
    
    /**
     * restart() clears newHighScore and enters RUNNING directly. counter, startTimer, nextLane and
     * scoreHeight carry over from the previous run.
     */
    public void restart() {
		AssetLoader.disposeBackground();
		// The background index is drawn from 1 to backgroundTotal.
		AssetLoader.getBackground(seededRandom.nextInt(backgroundTotal) + 1);
    	renderer.reLoad();
    	current_time = 0;
    	runTime = 0;
		renderer.prepareTransition(0, 0, 0, 1);
    	currentState = GameState.RUNNING;
		camYPosition = 0;
        camYPositionMax = 0;    
        collision = false;
        scoreMaxHeight = 0;
        level = 1;
        newHighScore = false;
        gum.onRestart(midPointX - 12, GroundHeight - 30);
        water.onRestart();
		blocks.clear();
		currentState = GameState.RUNNING;
    }
    
	public boolean isReady() {
        return currentState == GameState.READY;
    }
       
    public int getScoreMaxHeight() {
		return scoreMaxHeight;
	}
    
	public int getScoreHeight() {
		return scoreHeight;
	}
	
	/**
	 * start() only switches state and leaves the world as it is, so it relies on ready() having
	 * reset it.
	 */
	public void start() {
		renderer.prepareTransition(0, 0, 0, 1);
		newHighScore = false;
		currentState = GameState.RUNNING;
	}
    
	/**
	 * ready() resets the same world state as restart() except newHighScore, then waits in READY.
	 */
	public void ready() {
		AssetLoader.disposeBackground();
		AssetLoader.getBackground(seededRandom.nextInt(backgroundTotal) + 1);
		renderer.reLoad();
    	current_time = 0;
    	runTime = 0;
		currentState = GameState.READY;
		renderer.prepareTransition(0, 0, 0, 1);
		camYPosition = 0;
        camYPositionMax = 0;  
        collision = false;
        scoreMaxHeight = 0;
        level = 1;
        gum.onRestart(midPointX - 12, GroundHeight - 30);
        water.onRestart();
		blocks.clear();
		currentState = GameState.READY;
	}
    
	public boolean isGameOver() {
        return currentState == GameState.GAMEOVER;
    }
	
	public boolean isRunning() {
		return currentState == GameState.RUNNING;
	}
	
	public boolean isDying() {
		return currentState == GameState.DIE;
	}
	
	public boolean isLoading() {
        return currentState == GameState.LOADING;
    }
	
	/**
	 * The camera y set here feeds camYPositionMax on the next running update.
	 */
	public void setY(float y) {
		camYPosition = y;
	}
	
	public int getSize(){
		return blocks.size();
	}
	
	/**
	 * The DIE branch relies on current_time, which only ready() and restart() set to 0, so the
	 * shake length depends on that earlier reset.
	 */
	public void die() {
		currentState = GameState.DIE;
	}
	
	public int getMidPointX() {
		return midPointX;
	}
	
	public int getMidPointY() {
		return midPointY;
	}
	
	/**
	 * This stays true from the frame the high score is first beaten until start() or restart().
	 */
	public boolean getNewLabel() {
		return newHighScore;
	}
	
	public void setRenderer(GameRenderer renderer) {
        this.renderer = renderer;
    }
}
