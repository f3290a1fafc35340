/*
 * Callbacks BatteryReceiver makes for battery low and okay broadcasts.
 */
package cn.elrimex.utils.battery;

public interface BatteryListener {
	void onBatteryLow();

	void onBatteryOk();
}
