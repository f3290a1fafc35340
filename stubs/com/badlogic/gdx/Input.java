package com.badlogic.gdx;

/**
 * Stand-in for libgdx's Input: keeps the processor; no touch comes to a wallpaper here.
 */
public final class Input {
	public InputProcessor processor;

	public void setInputProcessor(InputProcessor processor) {
		this.processor = processor;
	}
}
