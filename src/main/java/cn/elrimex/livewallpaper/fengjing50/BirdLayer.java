/*
 * Animates a flock of birds that crosses the scene, entering from a random side on each pass. The
 * constructor scales the atlas frames, builds a looping Animation and reads birdFrequency once;
 * respawn picks the side, the start x and 4 or 5 member offsets. act moves the lead x and respawns
 * past the far edge; draw positions each member from that lead point.
 */
package cn.elrimex.livewallpaper.fengjing50;

import cn.elrimex.livewallpaper.WallpaperActor;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 鸟群动画图层
 */
public final class BirdLayer extends WallpaperActor
{
	private List frames;
	private float frameDuration;
	Animation animation;
	private float speed;
	boolean flipped;
	private List flock;
	private float stateTime;
	private int minOffset;
	private int maxOffset;
	private boolean visible;

	public BirdLayer()
	{
		this.flipped = true;
		this.frameDuration = 0.05f;
		this.speed = 40f;

		TextureAtlas atlas = new TextureAtlas("data/birds/pack");
		this.frames = atlas.createSprites();

		for (Iterator iterator = this.frames.iterator(); iterator.hasNext();)
		{
			Sprite sprite = (Sprite) iterator.next();
			sprite.setScale(0.4f);
		}

		Sprite sprite = (Sprite) this.frames.get(0);
		this.width = sprite.getWidth() * sprite.getScaleX();
		this.height = sprite.getHeight() * sprite.getScaleY();
		
		Sprite[] frames = new Sprite[this.frames.size()];
		int i = 0;
		for (Iterator iterator = this.frames.iterator(); iterator.hasNext();)
			frames[i++] = (Sprite) iterator.next();

		this.animation = new Animation(frameDuration, frames);

		// Frequency 1 hides the flock, which still moves; 3 spawns it 20 to 256 units off-screen
		// and any other value 256 to 512, so the gaps between passes are shorter or longer.
		switch (SettingsActivity.birdFrequency)
		{
		case 1:
			this.visible = false;
			break;
		case 3:
			minOffset = 20;
			maxOffset = 256;
			this.visible = true;
			break;
		case 2:
		default:
			this.visible = true;
			minOffset = 256;
			maxOffset = 512;
			break;
		}

		this.respawn();
	}

	/**
	 * 重生，飞回来～
	 */
	private void respawn()
	{
		// 鸟来的方向，true为左
		boolean newDirection = MathUtils.randomBoolean();

		// Frames are flipped only when the direction changes, which keeps sprite orientation tied
		// to flipped.
		if (newDirection != this.flipped)
		{
			this.flipped = newDirection;
			for (Iterator iterator = this.frames.iterator(); iterator.hasNext();)
			{
				Sprite sprite = (Sprite) iterator.next();
				sprite.flip(true, false);
			}

		}

		// At frequency 2 moving right, x starts in [-512, -256], so at 40 units per second the
		// lead reaches 0 after 6.4 to 12.8 seconds.
		if (this.flipped)
		{
			// 开始在屏幕左边
			this.x = MathUtils.random(-maxOffset, -minOffset);
		}
		else
		{
			// 开始在屏幕右边
			this.x = MathUtils.random(512 + minOffset, 512 + maxOffset);
		}

		this.y = MathUtils.random(250, 300);

		if (this.flock == null)
		{
			this.flock = new ArrayList(5);
		}
		else
		{
			this.flock.clear();
		}

		int num = MathUtils.random(3, 4);

		// random(3, 4) is inclusive and the loop counts down to 0, giving 4 or 5 members.
		for (; num >= 0; --num)
		{
			float scale = MathUtils.random(1f, 2f);
			float offsetX = (this.flipped ? 1f : -1f) * this.width * scale;
			float offsetY = this.height * MathUtils.random(-0.7f, 0.7f);
			this.flock.add(new FlockMember(this, offsetX, offsetY));
		}
	}

	@Override
	public final void act(float delta)
	{
		this.stateTime += delta;
		if (!this.flipped)
		{
			this.x -= this.speed * delta;
		}
		else
		{
			this.x += this.speed * delta;
		}

		if (this.x < -20f && !this.flipped)
			this.respawn();
		else if (this.x > 532f && this.flipped)
			this.respawn();
	}

	@Override
	public final void draw(SpriteBatch spriteBatch, float parentAlpha)
	{
		if (this.visible)
		{
			float x = this.x;
			float y = this.y;

			float offset = 0;
			for (Iterator iterator = this.flock.iterator(); iterator.hasNext();)
			{
				FlockMember member = (FlockMember) iterator.next();
				// Each member's animation time is 0.1 s later than the previous one's, so the
				// birds flap out of step.
				offset += 2f * this.frameDuration;
				Sprite sprite = (Sprite) this.animation.getKeyFrame(this.stateTime + offset, true);
				// x accumulates, placing each member one offset beyond the previous, while y
				// restarts from this.y each time.
				x += member.offsetX;
				y = this.y + member.offsetY;
				sprite.setPosition(x, y);
				sprite.draw(spriteBatch);
			}
		}
	}

	@Override
	public final Actor hit(float x, float y)
	{
		// Returning null keeps the birds out of touch hit testing.
		return null;
	}

}
