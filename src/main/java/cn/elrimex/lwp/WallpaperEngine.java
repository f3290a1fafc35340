/*
 * Android's engine callbacks reach the libgdx application through this engine. onCreate makes the
 * AndroidApplicationLW and hands it to the subclass, surface changes become resize calls,
 * visibility resumes or pauses the render thread, and scroll offsets go to the listener once the
 * game exists. setWallpaperListener must be called before the wallpaper is first shown or
 * scrolled, since both paths call the listener directly.
 */
package cn.elrimex.lwp;

import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.badlogic.gdx.backends.android.livewallpaper.AndroidApplicationLW;

/**
 * Hands Android's engine calls on to the libgdx application and the wallpaper listener.
 */
public abstract class WallpaperEngine extends WallpaperService.Engine
{
	private final LibdgxWallpaperService service;
	private AndroidApplicationLW app;
	private WallpaperListener listener;

	public WallpaperEngine(final WallpaperService wallpaperService, final LibdgxWallpaperService service)
	{
		// The qualified super call ties this inner Engine to its outer WallpaperService instance.
		wallpaperService.super();
		this.service = service;
	}

	protected abstract void createApplication(AndroidApplicationLW wallpaper);

	public final void setWallpaperListener(final WallpaperListener listener)
	{
		this.listener = listener;
	}

	@Override
	public void onCreate(final SurfaceHolder surfaceHolder)
	{
		super.onCreate(surfaceHolder);
		this.app = new AndroidApplicationLW(this.service);
		// The subclass gets the app only after Engine's own onCreate has run.
		this.createApplication(this.app);
	}

	@Override
	public void onSurfaceChanged(final SurfaceHolder holder, final int format, final int width, final int height)
	{
		super.onSurfaceChanged(holder, format, width, height);
		// app is set in onCreate, so a surface change must not come before it.
		this.app.resize(width, height);
	}

	@Override
	public void onVisibilityChanged(final boolean visible)
	{
		super.onVisibilityChanged(visible);
		this.listener.setVisible(visible);
		if (visible)
		{
			this.app.onResume();
		}
		else
		{
			this.app.onPause();
		}
	}

	@Override
	public void onOffsetsChanged(final float xOffset, final float yOffset, final float xOffsetStep,
			final float yOffsetStep, final int xPixelOffset, final int yPixelOffset)
	{
		super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
		// The game has no scene before create.
		if (this.app.isCreated())
		{
			this.listener.update(xOffset);
		}
	}

	@Override
	public void onDestroy()
	{
		// Stops the frames before the subclass disposes the game; there are none before onCreate.
		if (this.app != null)
		{
			this.app.onPause();
		}
		super.onDestroy();
	}
}
