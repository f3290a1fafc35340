package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Gdx;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Stand-in for libgdx's Texture: knows the size of a PNG from the app's assets; nothing is drawn.
 */
public class Texture {
	private final int width, height;

	public Texture(String path) {
		try (DataInputStream in = new DataInputStream(Gdx.assets.open(path))) {
			// The PNG signature and IHDR's length and type come before the width and height.
			in.skipBytes(16);
			width = in.readInt();
			height = in.readInt();
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load " + path, e);
		}
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	/**
	 * An empty body; libgdx's Texture sets its min and mag filters here.
	 */
	public void setFilter(TextureFilter minFilter, TextureFilter magFilter) {
	}

	public enum TextureFilter {
		Linear
	}
}
