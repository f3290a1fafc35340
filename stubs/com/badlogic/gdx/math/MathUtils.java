package com.badlogic.gdx.math;

import java.util.Random;

/**
 * Stand-in for libgdx's MathUtils: random numbers, bounds included.
 */
public final class MathUtils {
	/**
	 * Private java.util.Random, unlike libgdx's public RandomXS128 field.
	 */
	private static final Random random = new Random();

	/** From 0 to range. */
	public static int random(int range) {
		return random.nextInt(range + 1);
	}

	public static int random(int start, int end) {
		return start + random.nextInt(end - start + 1);
	}

	public static float random(float start, float end) {
		return start + random.nextFloat() * (end - start);
	}

	public static boolean randomBoolean() {
		return random.nextBoolean();
	}
}
