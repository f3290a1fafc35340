/*
 * Sets up a FloatActors group of cloud sprites drifting sideways between bottomY and topY. The
 * constructor fixes the position, scale and speed ranges; refresh then applies the cloudSpeed and
 * cloud settings and rebuilds the clouds, and MainScene calls it again when either setting
 * changes.
 */
package cn.elrimex.livewallpaper.fengjing50;

import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;

import java.util.ArrayList;
import java.util.List;

import cn.elrimex.livewallpaper.Cloud;
import cn.elrimex.livewallpaper.FloatActors;

/**
 * 云朵图层
 */
public final class CloudLayer extends FloatActors
{
	private int topY;
	private int bottomY;
	private float baseScale;
	private float baseSpeed;
	
	private int baseCount;
	private float speedScale;

	/**
	 * Clouds float between bottomY and topY; baseScale is the largest sprite scale and baseSpeed
	 * the fastest horizontal speed. The minimum of each is half.
	 */
	public CloudLayer(final int topY, final int bottomY, float baseScale, float baseSpeed)
	{
		this.baseCount = 4;
		this.topY = topY;
		this.bottomY = bottomY;
		this.baseScale = baseScale;
		this.baseSpeed = baseSpeed;

		final TextureAtlas atlas = new TextureAtlas("data/cloud");
		this.spareFloats = atlas.createSprites("cloud");

		for (final Sprite sp : (List<Sprite>) this.spareFloats)
		{
			// Linear filtering smooths the cloud textures when they are drawn scaled.
			sp.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		}

		this.maxCount = this.baseCount;
		this.minCount = this.maxCount / 2;
		this.direction = 1;
		this.minX = 0;
		this.maxX = 510;
		this.maxY = this.topY;
		this.minY = this.bottomY;
		this.maxSpeedX = this.baseSpeed;
		this.minSpeedX = maxSpeedX / 2;
		this.maxSpeedY = 0;
		this.minSpeedY = 0;
		this.maxScale = this.baseScale;
		this.minScale = this.maxScale / 2;
		// spawnInterval is computed once here from the base values; refresh changes the speeds but
		// does not recompute it.
		this.spawnInterval = (512 - (baseCount * 0.75f * 250 * (maxScale + minScale) / 2)) / ((maxSpeedX + minSpeedX) / 2);
		this.spawnMinX = this.minX;
		this.spawnMaxX = this.maxX;
		this.spawnMaxY = this.maxY;
		this.spawnMinY = this.minY;
		this.scale = 1;

		this.refresh();
	}

	public final void refresh()
	{
		// 速度
		switch (SettingsActivity.cloudSpeed)
		{
		case 1:
			speedScale = 0.5f;
			break;

		case 3:
			speedScale = 2;
			break;

		case 2:
		default:
			speedScale = 1;
			break;
		}

		// Example: the far layer's baseSpeed of 8 with cloudSpeed 3 gives speeds from 8 to 16, and
		// with cloudSpeed 1, from 2 to 4.
		this.maxSpeedX = baseSpeed * speedScale;
		this.minSpeedX = (baseSpeed / 2) * speedScale;

		// 数量
		float countScale = 1;

		switch (SettingsActivity.cloud)
		{
		case 1:
			countScale = 2;
			break;
		case 2:
			countScale = 1;
			break;
		case 3:
			countScale = 0.5f;
			break;
		case 4:
			countScale = 0;
			break;
		}

		// With baseCount 4, cloud 1 allows 4 to 8 clouds, 2 allows 2 to 4, 3 allows 1 to 2, and 4
		// gives none; unknown values keep a scale of 1.
		this.maxCount = (int) (countScale * baseCount);
		this.minCount = this.maxCount / 2;

		// A fresh list replaces the old one, so every refresh discards the existing clouds and
		// starts a new set.
		this.floats = new ArrayList<Cloud>();

		int size = MathUtils.random(minCount, this.maxCount);

		for (int i = 0; i < size; i++)
		{
			this.floats.add(new Cloud(this, true));
		}

	}

	@Override
	public final void draw(final SpriteBatch spriteBatch, final float parentAlpha)
	{
		for (final Cloud cloud : (List<Cloud>) this.floats)
		{
			cloud.draw(spriteBatch, scale * parentAlpha);
		}

	}

}
