package com.badlogic.gdx;

import android.content.res.AssetManager;

/**
 * Stand-in for libgdx's Gdx: the backend sets these when it initializes.
 */
public final class Gdx {
	public static Application app;
	public static Graphics graphics;
	public static Input input;
	/** The app's assets, where libgdx's internal files are. */
	public static AssetManager assets;
}
