/*
 * Spawns Cloud objects into the floats list on a timer, then updates and draws them every frame.
 * act adds at most one Cloud per call, once spawnTimer passes spawnInterval and fewer than
 * maxCount are alive; then it steps each Cloud. The range and count fields are not read here apart
 * from maxCount. A subclass must assign floats before act or draw runs.
 */
package cn.elrimex.livewallpaper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.Iterator;
import java.util.List;

public abstract class FloatActors extends WallpaperActor {
    protected float minSpeed,
	maxSpeed,
	minAngle,
	maxAngle,
	minAlpha,
	maxAlpha,
	minRotation,
	maxRotation,
	minFactor,
	maxFactor;
	protected int columnCount,
	minCount,
	maxCount,
	maxDelay,
	minDelay,
	typeCount,
	frameCount,
	layerIndex;
	protected float minX,
	maxX,
	minY,
	maxY,
	minSpeedX,
	maxSpeedX,
	minSpeedY,
	maxSpeedY,
	minScale,
	maxScale,
	spawnMinX,
	spawnMaxX,
	spawnMinY,
	spawnMaxY;
	protected int direction;
	protected List floats,
	spareFloats;
	protected List retiredFloats;
	private float spawnTimer;
	/**
	 * Seconds between spawns; the timer must go strictly past this value.
	 */
	public float spawnInterval = 1.0f;
	public float scale = 1.0f;

	public final void removeFloat(Cloud floatObject) {
		floats.remove(floatObject);
	}

	@Override
	public void act(float delta) {
		
		spawnTimer += delta;
		// With maxCount left at its default of 0, nothing is ever spawned. After a spawn the timer
		// resets to 0, so leftover time is dropped.
		if (spawnTimer > spawnInterval && floats.size() < this.maxCount) {
			Cloud floatObject = new Cloud(this, false);
			floats.add(floatObject);
			Gdx.app.log("FloatActors", "add float object size: " + floats.size() + " x: " + floatObject.posX + " y: " + floatObject.posY);
			spawnTimer = 0.0f;
		}
		
		// Walks backwards, so a Cloud that removes itself through removeFloat during act does not
		// shift the elements still to be visited.
		for (int i = floats.size() - 1; i >= 0; i--) {
			Cloud floatObject = (Cloud) floats.get(i);
			floatObject.act(delta);
		}
	}

	@Override
	public void draw(SpriteBatch spriteBatch, float parentAlpha) {
		Iterator iterator = floats.iterator();
		while (iterator.hasNext()) {
			Cloud floatObject = (Cloud) iterator.next();
			// scale is folded into the alpha argument, so it changes the Clouds' opacity, not
			// their size, at this level.
			floatObject.draw(spriteBatch, scale * parentAlpha);
		}
	}
}
