/*
 * Each Cloud draws its sprite, scale, speeds and height at random from its owner's ranges when
 * made, then act() moves it each frame and draw() renders it. It reads the owner's bounds and
 * direction on every step, and leaves by calling removeFloat.
 */
package cn.elrimex.livewallpaper;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;

/**
 * A cloud of a FloatActors layer: one of its spare sprites, drifting in the layer's direction at
 * a random speed, scale and height within the layer's bounds.
 */
public final class Cloud {
	private final FloatActors owner;
	private final Sprite sprite;
	private final float scale, speedX, speedY;
	public float posX, posY;

	/**
	 * anywhere places it between spawnMinX and spawnMaxX; otherwise it comes in from the edge it
	 * travels from.
	 */
	public Cloud(FloatActors owner, boolean anywhere) {
		this.owner = owner;
		// MathUtils.random(int) includes its bound, so any index from 0 to size - 1 can be picked.
		sprite = (Sprite) owner.spareFloats.get(MathUtils.random(owner.spareFloats.size() - 1));
		scale = MathUtils.random(owner.minScale, owner.maxScale);
		speedX = MathUtils.random(owner.minSpeedX, owner.maxSpeedX);
		speedY = MathUtils.random(owner.minSpeedY, owner.maxSpeedY);
		posY = MathUtils.random(owner.spawnMinY, owner.spawnMaxY);
		if (anywhere) {
			posX = MathUtils.random(owner.spawnMinX, owner.spawnMaxX);
		} else if (owner.direction > 0) {
			// Entering rightward, it starts one full scaled width left of minX, so none of it
			// shows yet; e.g. minX 0 and a 100-wide sprite at scale 0.5 give posX -50.
			posX = owner.minX - getWidth();
		} else {
			posX = owner.maxX;
		}
	}

	private float getWidth() {
		return sprite.getWidth() * scale;
	}

	/** Once past the far bound it leaves the layer, which brings in a new one. */
	public void act(float delta) {
		posX += owner.direction * speedX * delta;
		posY += speedY * delta;
		// Rightward, it is gone once its left edge passes maxX; leftward, once its right edge
		// (posX + width) is left of minX.
		if (owner.direction > 0 ? posX > owner.maxX : posX + getWidth() < owner.minX) {
			owner.removeFloat(this);
		}
	}

	public void draw(SpriteBatch spriteBatch, float alpha) {
		sprite.setScale(scale);
		sprite.setPosition(posX, posY);
		sprite.draw(spriteBatch, alpha);
	}
}
