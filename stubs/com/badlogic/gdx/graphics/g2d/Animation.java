package com.badlogic.gdx.graphics.g2d;

/**
 * Stand-in for libgdx's Animation: key frames of equal duration.
 */
public class Animation {
	private final float frameDuration;
	private final Sprite[] keyFrames;

	public Animation(float frameDuration, Sprite... keyFrames) {
		this.frameDuration = frameDuration;
		this.keyFrames = keyFrames;
	}

	public Sprite getKeyFrame(float stateTime, boolean looping) {
		int frame = (int) (stateTime / frameDuration);
		return keyFrames[looping ? frame % keyFrames.length : Math.min(frame, keyFrames.length - 1)];
	}
}
