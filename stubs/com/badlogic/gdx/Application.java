package com.badlogic.gdx;

/**
 * Stand-in for libgdx's Application.
 */
public interface Application {
	void log(String tag, String message);
}
