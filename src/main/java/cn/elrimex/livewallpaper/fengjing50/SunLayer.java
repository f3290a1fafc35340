/*
 * Draws a sunlight sprite that turns slowly while an Oscillator stepped in act pulses its opacity
 * between 0.8 and 1.0.
 */
package cn.elrimex.livewallpaper.fengjing50;

import cn.elrimex.livewallpaper.WallpaperActor;
import cn.elrimex.livewallpaper.oscillator.Oscillator;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * 旋转的阳光
 */
public final class SunLayer extends WallpaperActor
{
	private Sprite sprite;
	private Oscillator alphaPulse;

	public SunLayer()
	{
		super();

		this.sprite = new Sprite(new Texture("data/sunlight.png"));
		// The sprite is centered on x = 50, and its y is 430 minus half its width.
		this.sprite.setPosition(50 - this.sprite.getWidth() / 2, 512 - 57 - this.sprite.getWidth() / 2 - 25);
		this.alphaPulse = new Oscillator(1.0f, 0.8f, 0f);
	}

	@Override
	public final void act(final float delta)
	{
		// Rotation advances 0.1 degree per act call, not per second, so at 40 frames per second it
		// turns 4 degrees a second.
		this.sprite.rotate(0.1f);
		this.alphaPulse.update();
	}

	@Override
	public final void draw(final SpriteBatch spriteBatch, final float parentAlpha)
	{
		this.sprite.draw(spriteBatch, this.alphaPulse.getValue());
	}
}
