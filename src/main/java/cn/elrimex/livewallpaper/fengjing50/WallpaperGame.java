package cn.elrimex.livewallpaper.fengjing50;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Game;

import cn.elrimex.lwp.WallpaperListener;

public final class WallpaperGame extends Game implements WallpaperListener, ApplicationListener
{
	private boolean visible;
	public MainScene scene;

	public WallpaperGame()
	{
		super();
	}

	@Override
	public final void update(final float offset)
	{
		// Needs create to have run first, because scene is null before that.
		this.scene.applyOffset(offset);
	}

	@Override
	public final void setVisible(final boolean visible)
	{
		// Stored so that create can pass it to the scene, since this can arrive before the scene
		// exists; once it does, the scene gets each change.
		this.visible = visible;
		if (this.scene != null)
		{
			this.scene.setAnimating(visible);
		}
	}

	@Override
	public final void create()
	{
		SettingsActivity.loadSettings();
		this.scene = new MainScene();
		this.setScreen(this.scene);
		this.scene.setAnimating(this.visible);
	}
}
