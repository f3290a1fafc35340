/*
 * Draws the scene's fixed background image, a 512 by 512 actor whose offset comes from the stage
 * size passed in.
 */
package cn.elrimex.livewallpaper.fengjing50;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import cn.elrimex.livewallpaper.SpriteActor;

/**
 * 背景图层
 */
public final class BackgroundLayer extends SpriteActor
{

	public BackgroundLayer(final float width, final float height)
	{
		super("Background");

		this.sprite = new Sprite(new Texture("data/bg.png"));
		this.width = 512;
		this.height = 512;
		
		this.setOffset(width, height);
	}

	@Override
	public final void draw(final SpriteBatch spriteBatch, final float parentAlpha)
	{
		// parentAlpha is ignored, so the background always draws fully opaque.
		this.sprite.draw(spriteBatch);
	}
}
