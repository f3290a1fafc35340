package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for libgdx's TextureAtlas: reads a libgdx text pack file from the app's assets, each
 * page an image beside it. A blank line starts a page; a line without a colon names a region,
 * whose size comes from its "size:" line.
 */
public class TextureAtlas {
	private final List<Region> regions = new ArrayList<Region>();

	public TextureAtlas(String packFile) {
		String dir = packFile.substring(0, packFile.lastIndexOf('/') + 1);
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(Gdx.assets.open(packFile)))) {
			Texture page = null;
			String name = null;
			for (String line; (line = reader.readLine()) != null;) {
				String text = line.trim();
				if (text.isEmpty()) {
					page = null;
				} else if (page == null) {
					page = new Texture(dir + text);
					name = null;
				} else if (text.indexOf(':') < 0) {
					name = text;
				} else if (name != null && text.startsWith("size:")) {
					String[] size = text.substring(5).split(",");
					// Only the size line is read; unlike libgdx, xy, orig, offset, rotate and
					// index lines are ignored, so each sprite shows its whole page.
					regions.add(new Region(name, page, Integer.parseInt(size[0].trim()), Integer.parseInt(size[1].trim())));
				}
			}
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load " + packFile, e);
		}
	}

	/** A sprite for each region, in file order. */
	public List<Sprite> createSprites() {
		return createSprites(null);
	}

	/** A sprite for each region of that name, or of any name for null, in file order. */
	public List<Sprite> createSprites(String name) {
		List<Sprite> sprites = new ArrayList<Sprite>();
		for (Region region : regions) {
			if (name == null || name.equals(region.name)) {
				Sprite sprite = new Sprite(region.page);
				sprite.setSize(region.width, region.height);
				sprites.add(sprite);
			}
		}
		return sprites;
	}

	private static final class Region {
		final String name;
		final Texture page;
		final int width, height;

		Region(String name, Texture page, int width, int height) {
			this.name = name;
			this.page = page;
			this.width = width;
			this.height = height;
		}
	}
}
