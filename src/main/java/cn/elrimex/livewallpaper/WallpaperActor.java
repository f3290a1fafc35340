/*
 * Base scene2d actor that holds a GameScreen reference, draws nothing and ignores touches. Since
 * hit returns null, input passes through it; subclasses override draw, act and onViewportChange.
 */
package cn.elrimex.livewallpaper;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class WallpaperActor extends Actor {
	protected GameScreen screen;

	/**
	 * The constructor does not set screen, so it stays null until this is called.
	 */
	public final void setScreen(GameScreen gameScreen) {
		screen = gameScreen;
	}
	
	
	public WallpaperActor() {
		super("actor");
	}
	
	/**
	 * SubStage.setStageSize calls this for each child that is a WallpaperActor; the default does
	 * nothing.
	 */
	public void onViewportChange() {}
	
	public void draw(SpriteBatch spriteBatch, float parentAlpha) {
	}

	
	public void act (float delta) {
		super.act(delta);
	}
	
	/** 不参与命中测试，始终返回null */
	public Actor hit (float stageX, float stageY)	
	{
		return null;
	}
	
	public boolean touchDown (float stageX, float stageY, int pointer)
	{		
		return false;
	}
	
	
	
	public boolean touchUp(float stageX, float stageY, int pointer) 
	{
		return false;
	}
	
	public boolean touchDragged(float stageX, float stageY, int pointer)
	{
		return false;
	}
}
