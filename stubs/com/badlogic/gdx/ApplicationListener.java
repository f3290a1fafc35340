package com.badlogic.gdx;

/**
 * Stand-in for libgdx's ApplicationListener: the life that the backend runs.
 */
public interface ApplicationListener {
	void create();

	void resize(int width, int height);

	void render();

	void pause();

	void resume();

	void dispose();
}
