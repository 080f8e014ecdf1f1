/*
 * Simulates a block that falls under gravity, with y growing downward, up to a capped speed and
 * freezes at its stop height. Blocks stack through shared state: once a block has stopped,
 * collisionDetection lowers the stop height of any horizontally overlapping block so that block
 * comes to rest on top of it.
 */
package nolf.GameObjects;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

public class Block {
	
	private Rectangle block;
	public Vector2 stopPosition;
	public Vector2 position;
	public Vector2 velocity;
	public Vector2 acceleration;
	private Rectangle intersection;
	public boolean hitUp;
	private float dx, dy, px, py;
	private int width, height;
	ArrayList<Block> blocks;
	
    public Block(float x, float y, int width, int height, float GroundHeight, int startVelocity){
        this.width = width;
        this.height = height;
	    block = new Rectangle(x, y, width, height);
		stopPosition = new Vector2(0,GroundHeight); 
		position = new Vector2(x,y);
		velocity = new Vector2(0, startVelocity);
		acceleration = new Vector2(0, 1000F);
	    intersection = new Rectangle();
		hitUp = false;
    }
    
    public void update (float delta){
    	
        // The rectangle takes the position from before this frame's move, so collision checks lag
        // the moved position by one update.
        block.set(position.x,position.y, width, height);
        
		/* Update the velocity and position of the block */
		velocity.add(acceleration.cpy().scl(delta));
		
		//Limit max speed falling
		if (velocity.y>200f){
			velocity.y=200f;
		}
		position.add(velocity.cpy().scl(delta));
	
		/* Make block stop if it reaches the stop y-position */	
		if (position.y>stopPosition.y){	
			velocity.y=0;
			acceleration.y=0;
			position.y=stopPosition.y;
		}
    }

    public Rectangle getBlock(){
    	return block;
    }
    
    public float getVelocity(){
    	return velocity.y;
    }
    
    public Vector2 getVector(){
    	return velocity;
    }
    
    public void collisionDetection(Block block_check){
    	// update sets both to zero when the block reaches its stop height, which is how a resting
    	// block is recognised here.
    	if (velocity.y==0&&acceleration.y==0){
    		dx = (block.x + block.width/2F) - ( block_check.getBlock().x + block_check.getBlock().width/2);
    		px = (block_check.getBlock().width/2 + block.width/2F) - Math.abs(dx);		
    		if (0F < px){
	    		// Example: a resting block at y 200 and a checked block 32 high with stop height
	    		// 300 give 200 < 332, so the checked block's stop height becomes 168 and its
	    		// bottom meets this block's top.
	    		if (position.y < block_check.stopPosition.y + block_check.height){
					block_check.stopPosition.y=position.y - block_check.height;
				}
    		}
	    }  
    }
}
