/*
 * Checks that a low-battery broadcast slows frames only while battery protect is on. Three frames
 * are timed with the flag off, with it on, and after the okay broadcast.
 */
package cn.elrimex.livewallpaper.fengjing50;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import cn.elrimex.activities.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BatteryTest {
	private static void broadcast(String action) {
		App.getInstance().sendBroadcast(new Intent(action));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void lowBatteryLowersTheFrameRateOnlyWithBatteryProtect() {
		Robolectric.setupService(WallpaperService.class);
		SettingsActivity.loadSettings();
		broadcast(Intent.ACTION_BATTERY_LOW);
		assertTrue(WallpaperService.lowBattery);
		assertTrue(SettingsTest.threeFrames() < 200);

		App.getFirePreferences().edit().putBoolean("batteryProtect", true).commit();
		SettingsActivity.loadSettings();
		// At LOW_BATTERY_FPS each frame takes 100 ms, so three take about 300; 290 leaves room for
		// timer rounding.
		assertTrue(SettingsTest.threeFrames() >= 290);

		broadcast(Intent.ACTION_BATTERY_OKAY);
		assertTrue(SettingsTest.threeFrames() < 200);
	}
}
