/*
 * Paints the sky by clearing the whole color buffer to a fixed blue on each draw instead of
 * drawing a sprite, so it must draw before every other layer.
 */
package cn.elrimex.livewallpaper.fengjing50;

import cn.elrimex.livewallpaper.WallpaperActor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * 天空背景色
 */
public final class SkyLayer extends WallpaperActor
{
	public SkyLayer()
	{
		super();
	}

	@Override
	public final void draw(final SpriteBatch spriteBatch, final float parentAlpha)
	{
		final GL10 gl = Gdx.graphics.getGL10();
		gl.glClearColor(139f / 255.0f, 169f / 255.0f, 223f / 255.0f, 1f);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
	}
}
