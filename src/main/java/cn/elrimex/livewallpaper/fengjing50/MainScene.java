/*
 * Builds the wallpaper scene from four SubStage groups (sky, middle, far and rainbow) and fills
 * them with the layer actors. Preference changes arrive through onPreferenceKey, which reloads
 * SettingsActivity and then refreshes the cloud layers or the rainbow's visibility; resume also
 * rerolls the rainbow. buildStage creates the background on its first call and only re-offsets it
 * afterwards.
 */
package cn.elrimex.livewallpaper.fengjing50;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;

import java.util.ArrayList;

import cn.elrimex.livewallpaper.GameScreen;
import cn.elrimex.livewallpaper.SubStage;

public final class MainScene extends GameScreen
{
	private CloudLayer cloudsMid;
	private CloudLayer cloudsFar;
	private CloudLayer cloudsNear;
	private RainbowLayer rainbow;

	// 分层
	public SubStage farLayer;
	public SubStage middleLayer;
	public SubStage skyLayer;
	public SubStage rainbowLayer;

	public MainScene()
	{
		this.subStages = new ArrayList<SubStage>();
		this.skyLayer = new SubStage(this.stageWidth, this.stageHeight, 350f);
		this.subStages.add(skyLayer);
		this.middleLayer = new SubStage(this.stageWidth, this.stageHeight, 400f);
		this.subStages.add(middleLayer);
		this.farLayer = new SubStage(this.stageWidth, this.stageHeight, 512f);
		this.subStages.add(farLayer);

		this.rainbowLayer = new SubStage(this.stageWidth, this.stageHeight, 350f);
		this.subStages.add(rainbowLayer);

		// Groups draw in the order they are added, so the sky, which clears the screen, comes
		// first, and the far and rainbow groups draw over the middle one.
		this.stage.addActor(this.skyLayer);
		this.stage.addActor(this.middleLayer);
		this.stage.addActor(this.farLayer);
		this.stage.addActor(this.rainbowLayer);

		// 天空层
		this.skyLayer.addActor(new SkyLayer());
		this.skyLayer.addActor(new SunLayer());

		// 平地层
		this.middleLayer.addActor(this.background);
		this.cloudsMid = new CloudLayer(365, 335, 1.2f, 3.0f);
		this.middleLayer.addActor(this.cloudsMid);

		// 远景
		this.cloudsFar = new CloudLayer(350, 300, 0.9f, 8.0f);
		this.farLayer.addActor(this.cloudsFar);
		this.farLayer.addActor(new BirdLayer());

		// RainbowLayer reads rainbowLayer's width in its constructor, so this must follow
		// rainbowLayer's creation.
		this.rainbow = new RainbowLayer(this);
		this.rainbowLayer.addActor(this.rainbow);

		Gdx.input.setInputProcessor(this.stage);
	}

	private void updateRainbow()
	{
		if (this.rainbow != null)
		{
			switch (SettingsActivity.rainbow)
			{
			case 1:
				this.rainbow.visible = true;
				break;

			case 2:
				// random(8) returns 0 to 8 inclusive, so three of nine values show the rainbow, a
				// one-in-three chance each time.
				this.rainbow.visible = MathUtils.random(8) < 3;
				break;

			case 3:
				this.rainbow.visible = false;
				break;

			default:
				break;
			}
		}
	}

	@Override
	protected final void buildStage()
	{
		if (background == null)
		{
			this.background = new BackgroundLayer(this.stageWidth, this.stageHeight);
		}
		else
		{
			this.background.setOffset(this.stageWidth, this.stageHeight);
		}

	}

	@Override
	protected final void onPreferenceKey(final String key)
	{
		// Settings are reloaded first so the layers read the new values; keys not matched below
		// only update the static fields.
		SettingsActivity.loadSettings();

		if (key.equals("rainbow"))
		{
			this.updateRainbow();
		}
		else if (key.equals("cloud") || key.equals("cloudSpeed"))
		{
			if (this.cloudsNear != null)
			{
				this.cloudsNear.refresh();
			}

			if (this.cloudsMid != null)
			{
				this.cloudsMid.refresh();
			}

			if (this.cloudsFar != null)
			{
				this.cloudsFar.refresh();
			}
		}
	}

	@Override
	protected final float getParallaxFactor()
	{
		return 0.8f;
	}

	@Override
	public final void dispose()
	{
		this.stage.dispose();
	}

	@Override
	public final void render(final float delta)
	{
		super.render(delta);
	}

	@Override
	public final void resume()
	{
		this.updateRainbow();
	}

}
