/*
 * Gets the scroll offset and visibility that WallpaperEngine passes on.
 */
package cn.elrimex.lwp;

/**
 * What the wallpaper engine tells the game.
 */
public interface WallpaperListener
{
	/** The home screen's scroll fraction, 0 to 1. */
	void update(float offset);

	void setVisible(boolean visible);
}
