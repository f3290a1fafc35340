/*
 * Shows a half-size rainbow sprite pinned to the top-right corner of the rainbow SubStage, and
 * moves it again whenever the viewport changes. MainScene sets visible, which starts false; while
 * it is false nothing is drawn, though act keeps updating the oscillator.
 */
package cn.elrimex.livewallpaper.fengjing50;

import cn.elrimex.livewallpaper.WallpaperActor;
import cn.elrimex.livewallpaper.oscillator.Oscillator;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * 彩虹
 */
public final class RainbowLayer extends WallpaperActor
{
	private Sprite sprite;
	private Oscillator oscillator;
	public boolean visible;

	public RainbowLayer(final MainScene screen)
	{
		this.setScreen(screen);

		this.sprite = new Sprite(new Texture("data/rainbow.png"));

		final float scale = 0.5f;
		this.sprite.setSize(this.sprite.getWidth() * scale, this.sprite.getHeight() * scale);

		this.updatePosition();

		this.oscillator = new Oscillator(0.1f, 1.0f, 0.005f);
	}

	// 右上角
	private void updatePosition()
	{
		// x lines the sprite's right edge up with the group's width and y lines its top up with
		// 512, which needs MainScene.rainbowLayer assigned first.
		final float x = ((MainScene) this.screen).rainbowLayer.width - this.sprite.getWidth();
		final float y = 512f - this.sprite.getHeight();

		this.sprite.setPosition(x, y);
	}

	@Override
	public final void onViewportChange()
	{
		this.updatePosition();
	}

	@Override
	public final void act(final float delta)
	{
		this.oscillator.update();
	}

	@Override
	public final void draw(final SpriteBatch spriteBatch, final float parentAlpha)
	{
		if (this.visible)
		{
			this.sprite.draw(spriteBatch, 1.0f);
		}
	}
}
