package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

/**
 * Stand-in for libgdx's Sprite: keeps its texture, size, position, scale, rotation and flip;
 * drawing draws nothing.
 */
public class Sprite {
	private final Texture texture;
	private float x, y, width, height, rotation;
	private float scaleX = 1, scaleY = 1;
	private boolean flipX, flipY;

	public Sprite(Texture texture) {
		this.texture = texture;
		// Unlike libgdx, which also centres the origin here, this stub keeps no origin, so
		// rotation and scale have no pivot.
		setSize(texture.getWidth(), texture.getHeight());
	}

	public Texture getTexture() {
		return texture;
	}

	public void setSize(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void setScale(float scale) {
		scaleX = scale;
		scaleY = scale;
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	public void rotate(float degrees) {
		rotation += degrees;
	}

	public void flip(boolean x, boolean y) {
		flipX ^= x;
		flipY ^= y;
	}

	public void draw(SpriteBatch batch) {
		draw(batch, 1f);
	}

	public void draw(SpriteBatch batch, float alpha) {
	}
}
