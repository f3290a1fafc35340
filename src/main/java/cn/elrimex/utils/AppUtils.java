/*
 * Frame pacing shared through static state: init() loads the saved rate, setFps() may change it at
 * any time, and endFrame() sleeps the caller.
 */
package cn.elrimex.utils;

import cn.elrimex.activities.App;
import cn.elrimex.livewallpaper.fengjing50.SettingsActivity;
import cn.elrimex.livewallpaper.fengjing50.WallpaperService;

/**
 * Holds the render loop to the frame rate. The settings screen sets it from another thread.
 */
public final class AppUtils {
	/** 省电模式下电量低时的帧率 */
	public static final int LOW_BATTERY_FPS = 10;

	private static volatile int fps = 40;
	private static long frameEnd;

	/** Takes the saved rate from the "fire" preferences. */
	public static void init() {
		setFps(Integer.parseInt(App.getFirePreferences().getString("fps", "40")));
	}

	public static void setFps(int value) {
		fps = value;
	}

	/**
	 * Called at the end of each frame: waits out what is left of it, so frames come at most at the
	 * rate, or at LOW_BATTERY_FPS with battery protect on and the battery low.
	 */
	public static void endFrame() {
		int rate = SettingsActivity.batteryProtect && WallpaperService.lowBattery ? LOW_BATTERY_FPS : fps;
		// E.g. at 40 fps a frame gets 1000/40 = 25 ms; if 10 ms passed since frameEnd, it sleeps
		// 15. frameEnd starts at 0, so the first call never sleeps.
		long wait = frameEnd + 1000 / rate - System.currentTimeMillis();
		if (wait > 0) {
			try {
				Thread.sleep(wait);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		frameEnd = System.currentTimeMillis();
	}
}
