package com.badlogic.gdx.graphics;

/**
 * Stand-in for libgdx's GL10: draws nothing.
 */
public class GL10 {
	public static final int GL_COLOR_BUFFER_BIT = 0x4000;

	/**
	 * An empty body; OpenGL's glClear clears the buffers the mask names.
	 */
	public void glClear(int mask) {
	}

	public void glClearColor(float red, float green, float blue, float alpha) {
	}
}
