/*
 * Android wallpaper service that creates a LiveEngine for each engine request and tracks battery
 * state in the static lowBattery flag through BatteryReceiver callbacks.
 */
package cn.elrimex.livewallpaper.fengjing50;

import android.util.Log;

import cn.elrimex.lwp.LibdgxWallpaperService;
import cn.elrimex.utils.battery.BatteryListener;
import cn.elrimex.utils.battery.BatteryReceiver;

public class WallpaperService extends LibdgxWallpaperService implements BatteryListener
{
	public static boolean lowBattery = false;

	@Override
	public final void onBatteryLow()
	{
		Log.i("WallpaperService", "battery low");
		WallpaperService.lowBattery = true;
	}

	@Override
	public final void onBatteryOk()
	{
		Log.i("WallpaperService", "battery ok");
		WallpaperService.lowBattery = false;
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		// The listener is set before registering, and unregistering happens in onDestroy after the
		// base service shuts down.
		BatteryReceiver.setListener(this);
		BatteryReceiver.register(this);
	}

	@Override
	public Engine onCreateEngine()
	{
		return new LiveEngine(this, this);
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		BatteryReceiver.unregister(this);
	}
}
