/*
 * On each start command, reschedules itself with an alarm at the next push slot computed by
 * PushAdsUtils. It also keeps a connectivity receiver registered from onCreate to onDestroy.
 * onCreate sets firstStart, so the first command only schedules. Each later command, after the
 * alarm is set, reads DISABLE_PUSH_ADS from the "fire" preferences and stops the service when it
 * is true.
 */
package cn.elrimex.adsUtils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import java.util.Calendar;

public class MyService extends Service {
	/**
	 * Static, so it is shared across instances; every onCreate resets it to true, and the first
	 * onStartCommand clears it.
	 */
	public static boolean firstStart;
    private final IBinder binder = new Binder();
	
	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Log.v("PUSH", "on create");
		firstStart = true;
		PushAdsUtils.registerNetworkReceiver(this);
	}
	
	@Override
    public void onDestroy() {
		Log.v("PUSH", "on destroy");
        super.onDestroy();
        PushAdsUtils.unregisterNetworkReceiver(this);
    }

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {		
		if (firstStart) {
			Log.v("PUSH", "start command received, first time");
		} else {
			Log.v("PUSH", "start command received");
		}
		
		Calendar nextCal = Calendar.getInstance();
		nextCal.setTimeInMillis(System.currentTimeMillis());
		nextCal = PushAdsUtils.nextPushTime(nextCal);
		Intent i = new Intent(this, MyService.class);
		// The request code and intent are the same every time, so the PendingIntent matches the
		// earlier one and am.set replaces the pending alarm rather than adding another.
		PendingIntent pi= PendingIntent.getService(this, 0, i, 0);
		AlarmManager am = (AlarmManager)getSystemService( Context.ALARM_SERVICE );
		am.set(AlarmManager.RTC_WAKEUP, nextCal.getTimeInMillis(), pi);
		// Logs only the day of month, hour and minute of the alarm.
		Log.v("PUSH", "next shot in " + nextCal.get(Calendar.DAY_OF_MONTH) + " " 
					+ nextCal.get(Calendar.HOUR_OF_DAY) + ":" + nextCal.get(Calendar.MINUTE));
		
		if (firstStart) {
			firstStart = false;
		} else {
			SharedPreferences prefs = getSharedPreferences("fire", MODE_PRIVATE);
			boolean disablePushAds = prefs.getBoolean("DISABLE_PUSH_ADS", false);
			if (disablePushAds) {
				Log.v("PUSH", "been disabled");
				stopSelf();
			}
		}
		// Returns whatever start mode the base Service gives by default.
		return super.onStartCommand(intent, flags, startId);
	}

}
