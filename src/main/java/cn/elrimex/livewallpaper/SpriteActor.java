package cn.elrimex.livewallpaper;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * to move sprite in this kind of actor
 * 
 * */
public class SpriteActor extends Actor {
	protected Sprite sprite;
	protected float offsetX, offsetY, maxOffsetX, maxOffsetY;
	
	/**
	 * Max offsets come from the current width and height, so set the size first; e.g. width 1024
	 * and offsetX 512 give maxOffsetX 512.
	 */
	public final void setOffset(float offsetX, float offsetY) {
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		maxOffsetX = width - offsetX;
		maxOffsetY = height - offsetY;
	}

	public SpriteActor(String name) {
		super(name);
	}
	
	public final float getMaxOffsetX() {
		return maxOffsetX;
	}

	public final float getMaxOffsetY() {
		return maxOffsetY;
	}
	
	protected void draw(SpriteBatch spriteBatch, float parentAlpha) {
		
	}
	
	/** 不参与命中测试，始终返回null */
	public Actor hit (float x, float y)	
	{
		return null;
	}
	
	protected boolean touchDown (float x, float y, int pointer)
	{		
		return false;
	}
	
	
	
	protected boolean touchUp(float x, float y, int pointer) 
	{
		return false;
	}
	
	protected boolean touchDragged(float x, float y, int pointer)
	{
		return false;
	}
	
}
