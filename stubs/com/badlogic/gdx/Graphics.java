package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL10;

/**
 * Stand-in for libgdx's Graphics: the surface size and the last frame's time, set by the backend.
 */
public final class Graphics {
	private final GL10 gl = new GL10();
	public volatile int width, height;
	public float deltaTime;

	public GL10 getGL10() {
		return gl;
	}
}
