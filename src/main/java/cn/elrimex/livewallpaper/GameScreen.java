/*
 * A libGDX screen with a Stage whose longer side is 512 units. buildStage rebuilds the scene on
 * each real size change. A phase from 0 to 1 scrolls the scene, set either by the wallpaper offset
 * or by an automatic back-and-forth animation. Changes in the "fire" preferences are queued by key
 * under a lock and handed to onPreferenceKey at the start of the next render. Listening starts in
 * show and stops in hide.
 */
package cn.elrimex.livewallpaper;

import android.content.Context;
import android.content.SharedPreferences;

import cn.elrimex.activities.App;
import cn.elrimex.utils.AppUtils;
import cn.elrimex.utils.ScreenUtils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.FPSLogger;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.scenes.scene2d.Stage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class GameScreen implements 
	SharedPreferences.OnSharedPreferenceChangeListener, Screen {
	protected SpriteActor background;
	public Stage stage;
	public float stageWidth, stageHeight;
	/**
	 * When non-null, scrolling is delegated to each SubStage and the root stays at the origin.
	 */
	protected List subStages;
	protected boolean reversing;
	protected boolean animating;
	protected float phase;
	protected int viewWidth;
	protected int viewHeight;
	FPSLogger fpsLogger = new FPSLogger();
	/**
	 * Guarded by this: onSharedPreferenceChanged adds keys and render drains them under the same
	 * lock.
	 */
	private List pendingKeys = new ArrayList();

	protected abstract void buildStage();

	/**
	 * Without substages, the root moves left by offset times the background's max X offset, e.g.
	 * 0.5 and 512 give x = -256. y is a fixed shift scaled by the parallax factor and does not
	 * depend on offset. In that case buildStage must have set background, or this throws.
	 */
	public final void applyOffset(float offset) {
		phase = offset;
		
		if (subStages == null) {
			stage.getRoot().x = -offset * background.getMaxOffsetX();
			stage.getRoot().y = -background.getMaxOffsetY() * getParallaxFactor();
		} else {
			stage.getRoot().x = 0;
			stage.getRoot().y = 0;
			Iterator iterator = subStages.iterator();			
			while (iterator.hasNext()) {
				SubStage subStage = (SubStage) iterator.next();
				subStage.setOffset(offset, getParallaxFactor());
			}
		}
	}
	
	protected abstract void onPreferenceKey(String key);
	
	public final void setAnimating(boolean animate) {
		animating = animate;
	}

	/**
	 * Sizes the stage from the screen metrics right away. buildStage therefore first runs before
	 * any subclass field initialisers have run.
	 */
	public GameScreen() {
		resize(0, 0);
	}

	protected float getParallaxFactor() {
		return 0.5F;
	}
	
	public void dispose() {
		stage.dispose();
	}

	public void render(float deltaTime) {
		// The unlocked isEmpty is only a quick check; the removals happen under the lock.
		if (!pendingKeys.isEmpty()) {
			synchronized (this) {
				int index = pendingKeys.size() - 1;
				while (index >= 0) {
					// Takes keys from the end, so the newest key is handled first, and each key
					// once, since duplicates are never queued.
					String key = (String) pendingKeys.remove(index);
					onPreferenceKey(key);
					index -= 1;
				}
			}
		}

		Gdx.graphics.getGL10().glClear(GL10.GL_COLOR_BUFFER_BIT);

		if (animating) {
			if (reversing) {
				// A fixed 0.001 per frame, so a sweep from 0 to 1 takes 1000 frames whatever
				// deltaTime is, about 17 seconds at 60 fps.
				phase = phase - 0.001F;
			} else {
				phase = phase + 0.001F;
			}

			// Clamps at either end and reverses direction, so the phase bounces between 0 and 1.
			if (phase >= 1.0F) {
				phase = 1.0F;
				reversing = true;
			} else if (phase <= 0.0F) {
				phase = 0.0F;
				reversing = false;
			}

			applyOffset(phase);
		}

		stage.act(deltaTime);
		stage.draw();
		AppUtils.endFrame();
	}

	public void pause() {
		Gdx.app.log("GameScreen", "pause " + this.hashCode());
	}

	public void resume() {
		Gdx.app.log("GameScreen", "resume " + this.hashCode());
	}
	
	@Override
	public void onSharedPreferenceChanged(
			SharedPreferences sharedPreferences, String key) {
		synchronized (this) {
			// Drops duplicates, so several changes to one key before a frame produce a single
			// onPreferenceKey call.
			if (!pendingKeys.contains(key)) {
				pendingKeys.add(key);
			}
		}
	}
	
	public void show() {		
		Gdx.app.log("GameScreen", "show " + this.hashCode());
		App.getInstance().getSharedPreferences("fire", Context.MODE_PRIVATE).
			registerOnSharedPreferenceChangeListener(this);
	}

    public void hide()
    {
    	Gdx.app.log("GameScreen", "hide " + this.hashCode());
		App.getInstance().getSharedPreferences("fire", Context.MODE_PRIVATE).
			unregisterOnSharedPreferenceChangeListener(this);
    }
    
    public void resize(int w, int h) {
    	Gdx.app.log("GameScreen", "doOnSizeChange() "+ w + " height: " + h);
    	// A zero width or height, as the constructor passes, falls back to the device screen size.
    	if (w == 0 || h == 0) {
    		w = ScreenUtils.getScreenWidth();
    		h = ScreenUtils.getScreenHeight();
    	}
    	// An unchanged size returns early, so the scene is not rebuilt.
    	if (viewWidth == w && viewHeight == h) {
    		Gdx.app.log("GameScreen", "doOnSizeChange() skip.");
    		return;
    	}
    	
    	viewWidth = w;
    	viewHeight = h;
    	
    	//较长的一边统一为512
    	if (w > h) {
    		stageWidth = 512;
    		stageHeight = (float) (h * 512) / w;
    	} else {
    		stageWidth = (float) (w * 512) / h;
    		stageHeight = 512;
    	}
    	
    	if (stage == null) {
    		Gdx.app.log("GameScreen", "init stage: " +  stageWidth + " height: " + stageHeight);
    		// The Stage is created once; later sizes only change its viewport.
    		stage = new Stage(stageWidth, stageHeight, false);
    	} else {
    		Gdx.app.log("GameScreen", "resize stage: " +  stageWidth + " height: " + stageHeight);
    		stage.setViewport(stageWidth, stageHeight, false);
    	}
    	
    	//重新建立场景
    	buildStage();
    	
    	// Substages get the new size after buildStage. applyOffset then restores the old phase, so
    	// the scroll position survives the rebuild.
    	if (subStages != null) {
    		for (Iterator it = subStages.iterator(); it.hasNext();) {
    			SubStage subStage = (SubStage) it.next();
    			subStage.setStageSize(stageWidth, stageHeight);
    		}
    	}
    	
    	//恢复当前滚动位置
    	applyOffset(phase);
    } 
}
