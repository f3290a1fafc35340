/*
 * Produces a value that wanders between min and max, moving by a random step on each update and
 * turning back at either bound.
 */
package cn.elrimex.livewallpaper.oscillator;

import com.badlogic.gdx.math.MathUtils;

public final class Oscillator
{
	private float value;
	private float max;
	private float min;
	private float maxSpeed;
	private float minSpeed;
	private boolean rising;

	public Oscillator(float max, float min, float minSpeed)
	{
		this.max = max;
		this.min = min;
		// maxSpeed is always 0.01, so each step lies between minSpeed and 0.01.
		this.maxSpeed = 0.01f;
		this.minSpeed = minSpeed;
	}

	public final void update()
	{
		// value starts at 0 and falling, so with a min of 0.8 the first update clamps it to 0.8.
		if (this.rising)
		{
			this.value += MathUtils.random(this.minSpeed, this.maxSpeed);

			if (this.value >= this.max)
			{
				this.value = this.max;
				this.rising = false;
			}
		}
		else
		{
			this.value -= MathUtils.random(this.minSpeed, this.maxSpeed);

			if (this.value <= this.min)
			{
				this.value = this.min;
				this.rising = true;
			}
		}
	}

	public final float getValue()
	{
		return this.value;
	}
}
