/*
 * Prints what happens in one full start-up rather than asserting it. It shows the launcher's toast
 * and the activity it starts, then takes the service's engine through create, a 480x800 surface,
 * visibility, scrolling and teardown.
 */
package cn.elrimex;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.service.wallpaper.WallpaperService.Engine;

import cn.elrimex.activities.MainActivity;
import cn.elrimex.livewallpaper.fengjing50.WallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a user meets it, with Robolectric as the Android host: the launcher, then the
 * wallpaper as the wallpaper system runs it. android.util.Log goes to stdout. Not a test: run it
 * with mvn -q test -Dtest=WallpaperStart.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperStart {
	@Test
	public void start() throws Exception {
		ShadowLog.stream = System.out;

		MainActivity launcher = Robolectric.buildActivity(MainActivity.class).create().get();
		System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		Intent chooser = shadowOf(launcher).getNextStartedActivity();
		System.out.println("started: " + chooser.getAction() + ", launcher finishing: " + launcher.isFinishing());

		WallpaperService service = Robolectric.setupService(WallpaperService.class);
		Engine engine = service.onCreateEngine();
		engine.onCreate(engine.getSurfaceHolder());
		engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBX_8888, 480, 800);
		engine.onVisibilityChanged(true);
		// Lets the render thread run frames for about two seconds before scrolling starts.
		Thread.sleep(2000);
		// Offsets 0, 0.5 and 1 are the home screen's pages at a 0.5 step, each held for half a
		// second.
		for (float offset = 0; offset <= 1; offset += 0.5f) {
			engine.onOffsetsChanged(offset, 0, 0.5f, 0, 0, 0);
			Thread.sleep(500);
		}
		// Hiding first joins the render thread, so nothing is drawing when the engine is
		// destroyed.
		engine.onVisibilityChanged(false);
		engine.onDestroy();
	}
}
