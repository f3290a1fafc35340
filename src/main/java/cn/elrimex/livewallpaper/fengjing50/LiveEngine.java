package cn.elrimex.livewallpaper.fengjing50;

import cn.elrimex.lwp.LibdgxWallpaperService;
import cn.elrimex.lwp.WallpaperEngine;

import com.badlogic.gdx.backends.android.livewallpaper.AndroidApplicationLW;

/**
 * 动态壁纸引擎
 */
public final class LiveEngine extends WallpaperEngine
{
	final WallpaperService service;
	WallpaperGame game;

	public LiveEngine(final WallpaperService wallpaperService, final LibdgxWallpaperService service)
	{
		super(wallpaperService, service);
		this.service = wallpaperService;
	}

	@Override
	protected final void createApplication(final AndroidApplicationLW wallpaper)
	{
		// The game is set as wallpaper listener before initialize, so offset and visibility
		// updates reach it.
		this.game = new WallpaperGame();
		this.setWallpaperListener(this.game);
		wallpaper.initialize(this.game, false);
	}

	@Override
	public final void onDestroy()
	{
		// The game is disposed after the base engine shuts down, then released. If
		// createApplication never ran, game is null here and there is nothing to dispose.
		super.onDestroy();
		if (this.game != null)
		{
			this.game.dispose();
			this.game = null;
		}
	}
}
