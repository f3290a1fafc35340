/*
 * One shared receiver instance is registered against a context and unregistered from it, and every
 * broadcast goes to the single static listener.
 */
package cn.elrimex.utils.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Tells the listener of the system's battery low and battery okay broadcasts.
 */
public final class BatteryReceiver extends BroadcastReceiver {
	private static final BatteryReceiver receiver = new BatteryReceiver();
	private static BatteryListener listener;

	public static void setListener(BatteryListener batteryListener) {
		listener = batteryListener;
	}

	public static void register(Context context) {
		IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_LOW);
		filter.addAction(Intent.ACTION_BATTERY_OKAY);
		context.registerReceiver(receiver, filter);
	}

	public static void unregister(Context context) {
		context.unregisterReceiver(receiver);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (Intent.ACTION_BATTERY_LOW.equals(intent.getAction())) {
			// Any other action counts as okay, which the filter limits to ACTION_BATTERY_OKAY. The
			// listener must be set before register.
			listener.onBatteryLow();
		} else {
			listener.onBatteryOk();
		}
	}
}
