package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Stand-in for libgdx's old scene2d Actor, with its public position and size.
 */
public abstract class Actor {
	public final String name;
	public float x, y, width, height;

	public Actor(String name) {
		this.name = name;
	}

	/**
	 * Empty; libgdx ran its actions here.
	 */
	public void act(float delta) {
	}

	protected abstract void draw(SpriteBatch batch, float parentAlpha);
}
