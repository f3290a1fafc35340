/*
 * start() creates the service's engine, gives it a 480x800 surface and lets the render thread run
 * for 300 ms. Each test then reads the scene's private state through field(), a reflection helper
 * that also searches superclasses. destroy() tears the engine down after every test.
 */
package cn.elrimex.livewallpaper.fengjing50;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.PixelFormat;
import android.util.DisplayMetrics;

import cn.elrimex.activities.App;
import cn.elrimex.livewallpaper.Cloud;
import cn.elrimex.utils.ScreenUtils;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The wallpaper as Android runs it: service, engine, game and scene. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
	private LiveEngine engine;

	/** Starts the wallpaper on a 480x800 surface and lets it run frames for a while. */
	private MainScene start() throws Exception {
		WallpaperService service = Robolectric.setupService(WallpaperService.class);
		engine = (LiveEngine) service.onCreateEngine();
		engine.onCreate(engine.getSurfaceHolder());
		engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBX_8888, 480, 800);
		// run() ends hidden, which joins the render thread, so the scene can be read without
		// racing it.
		run();
		return engine.game.scene;
	}

	private void run() throws Exception {
		engine.onVisibilityChanged(true);
		Thread.sleep(300);
		engine.onVisibilityChanged(false);
	}

	@After
	public void destroy() {
		engine.onDestroy();
	}

	static Object field(Object object, String name) throws Exception {
		// The loop has no end condition: it returns the value, or throws NoSuchFieldException once
		// Object, the top of the chain, lacks the field.
		for (Class<?> type = object.getClass();; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return field.get(object);
			} catch (NoSuchFieldException e) {
				if (type.getSuperclass() == null) throw e;
			}
		}
	}

	@Test
	public void framesMoveSunCloudsAndBirds() throws Exception {
		MainScene scene = start();
		assertEquals(307.2f, scene.stageWidth, 0.01f);
		// The first stage, before the surface has a size, takes the screen's in its own orientation.
		DisplayMetrics metrics = App.getInstance().getResources().getDisplayMetrics();
		assertEquals(metrics.widthPixels, ScreenUtils.getScreenWidth());
		assertEquals(metrics.heightPixels, ScreenUtils.getScreenHeight());
		// Each layer's actor at index 1 is taken as the sun, the cloud layer and the bird layer,
		// so the test depends on that order.
		Object sun = field(scene.skyLayer.getActors().get(1), "sprite");
		CloudLayer clouds = (CloudLayer) scene.middleLayer.getActors().get(1);
		BirdLayer birds = (BirdLayer) scene.farLayer.getActors().get(1);
		float rotation = (Float) field(sun, "rotation");
		Cloud cloud = (Cloud) ((List<?>) field(clouds, "floats")).get(0);
		float cloudX = cloud.posX, birdX = birds.x;

		run();
		assertTrue((Float) field(sun, "rotation") > rotation);
		assertTrue(cloud.posX > cloudX);
		assertNotEquals(birdX, birds.x);

		// Clouds that drift past the far edge leave, and a new one comes in from the near edge.
		clouds.act(1000f);
		clouds.act(0.01f);
		List<?> floats = (List<?>) field(clouds, "floats");
		// The one cloud left is a new one, placed before the near edge, as Cloud's constructor
		// does without anywhere for a rightward layer.
		assertEquals(1, floats.size());
		assertTrue(((Cloud) floats.get(0)).posX < 0);
		// Birds past the edge come back from off screen.
		birds.act(100f);
		// 512 is the far layer's width, the same one the offset test uses.
		assertTrue(birds.x < 0 || birds.x > 512);
	}

	@Test
	public void offsetsMoveEachLayerByItsOwnWidth() throws Exception {
		MainScene scene = start();
		// The wallpaper was visible before its scene was made, so it pans by itself.
		assertTrue(scene.farLayer.x < 0);
		// Hidden again, it stops panning by itself.
		assertFalse((Boolean) field(scene, "animating"));

		engine.onOffsetsChanged(1f, 0f, 0.25f, 0f, 0, 0);
		// At offset 1 each layer moves left by its width less the stage width: 512 - 307.2 = 204.8
		// for the far layer, 400 - 307.2 = 92.8 for the middle and 350 - 307.2 = 42.8 for the sky.
		assertEquals(-(512 - 307.2f), scene.farLayer.x, 0.01f);
		assertEquals(-(400 - 307.2f), scene.middleLayer.x, 0.01f);
		assertEquals(-(350 - 307.2f), scene.skyLayer.x, 0.01f);
	}

	@Test
	public void engineDestroyedBeforeCreateEndsQuietly() {
		engine = (LiveEngine) Robolectric.setupService(WallpaperService.class).onCreateEngine();
		// Destroyed before onCreate, the engine's app is still null. @After then calls onDestroy a
		// second time.
		engine.onDestroy();
	}

	@Test
	public void settingsChangeTheRunningScene() throws Exception {
		App.getFirePreferences().edit().putString("bird", "1").commit();
		MainScene scene = start();
		assertFalse((Boolean) field(scene.farLayer.getActors().get(1), "visible"));

		// Changed while running: the next run must empty both cloud lists and hide the rainbow
		// without a restart.
		App.getFirePreferences().edit().putString("cloud", "4").putString("rainbow", "3").commit();
		run();
		assertTrue(((List<?>) field(scene.middleLayer.getActors().get(1), "floats")).isEmpty());
		assertTrue(((List<?>) field(scene.farLayer.getActors().get(0), "floats")).isEmpty());
		assertFalse(((RainbowLayer) scene.rainbowLayer.getActors().get(0)).visible);
	}
}
