/*
 * Static helpers for the push schedule. nextPushTime maps a moment to the next fixed slot, and
 * isValidPushTime bounds when a network change may start the service. isLastPushStale throttles
 * starts through a timestamp kept in the default preferences, and isWifiOrMobileConnected checks
 * the links. A single NetworkChangeReceiver is registered and unregistered on the context
 * MyService passes in, so each unregister must use the same context as the matching register.
 */
package cn.elrimex.adsUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.util.Log;

import cn.elrimex.activities.App;

import java.util.Calendar;

public final class PushAdsUtils {
	/**
	 * One shared object, so unregister removes exactly the receiver that register added.
	 */
	private static BroadcastReceiver networkReceiver = new NetworkChangeReceiver();
	/**
	 * Returns the next slot after the given time by changing and returning the passed Calendar, or
	 * a fresh one for null. Weekday slots are 9:15, 12:15 and 20:30; weekend slots are 12:15 and
	 * 21:30. Seconds and milliseconds keep their old values. Example: Wednesday 10:00 gives 12:15
	 * the same day, and Friday 21:00 moves to Saturday 12:15.
	 */
	public static Calendar nextPushTime(Calendar currentTime) {
		Calendar cal;		
		if (currentTime == null) {
			cal = Calendar.getInstance();
			cal.setTimeInMillis(System.currentTimeMillis());
		} else {
			cal = currentTime;
		}

    	int hour = cal.get(Calendar.HOUR_OF_DAY);
    	int minute = cal.get(Calendar.MINUTE);
    	int dayOfWeek;
    	// Every day, including weekends, 20:30 or later counts as past the last slot. Saturday
    	// 20:45 therefore goes to Sunday 12:15. Calendar rolls the added day over month and year
    	// ends.
    	if ((hour > 20 || (hour == 20 && minute >= 30))) {
    		//今天已经错过最后一次推送，推到明天
    		cal.add(Calendar.DAY_OF_MONTH, 1);
    		dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
    		if (dayOfWeek == Calendar.SUNDAY || dayOfWeek == Calendar.SATURDAY) {
    			//明天是周末，走周末下一个推送时间逻辑
    			return setNoonTime(cal);
        	} 
    		else {
    			//明天不是周末，明天9:15
    			cal.set(Calendar.YEAR, cal.get(Calendar.YEAR));
    			// Setting year, month and date to their own values keeps the day unchanged; only
    			// the hour and minute set below move it.
    			cal.set(Calendar.MONTH, cal.get(Calendar.MONTH));
    			cal.set(Calendar.DATE, cal.get(Calendar.DATE));
        		cal.set(Calendar.HOUR_OF_DAY, 9);
        		cal.set(Calendar.MINUTE, 15);
        		return cal;
        	}
    	} else if ((hour < 12 || (hour == 12 && minute < 15))) {
    		//12:15之前
    		if ((hour < 9 || (hour == 9 && minute < 15))) {
    			//9:15之前，取今天的第一个推送时间
    			dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
    			// Weekends have no morning slot, so before 9:15 on Saturday or Sunday the result
    			// is 12:15 the same day.
    			if (dayOfWeek == Calendar.SUNDAY || dayOfWeek == Calendar.SATURDAY) {
        			//今天是周末，走周末下一个推送时间逻辑
        			return setNoonTime(cal);
        		} else {
        			//今天不是周末，就走今天9:15
        			cal.set(Calendar.YEAR, cal.get(Calendar.YEAR));
        	    	cal.set(Calendar.MONTH, cal.get(Calendar.MONTH));
        	    	cal.set(Calendar.DATE, cal.get(Calendar.DATE));
    	    		cal.set(Calendar.HOUR_OF_DAY, 9);
    	    		cal.set(Calendar.MINUTE, 15);
    	    		return cal;
        		}
    		}
    		else {
    			//是9:15~12:15期间，12:15启动
    			return setNoonTime(cal);
    		}
    	} else {
    		//是12:15~20:30期间
    		dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
    		// Exactly 12:15 lands here, not in the noon branch. Example: Sunday 15:00 gives Sunday
    		// 21:30, and Monday 12:15 gives Monday 20:30.
    		if (dayOfWeek == Calendar.SUNDAY || dayOfWeek == Calendar.SATURDAY) {
    			//周日、周六的话21:30
    			cal.set(Calendar.YEAR, cal.get(Calendar.YEAR));
		    	cal.set(Calendar.MONTH, cal.get(Calendar.MONTH));
		    	cal.set(Calendar.DATE, cal.get(Calendar.DATE));
	    		cal.set(Calendar.HOUR_OF_DAY, 21);
	    		cal.set(Calendar.MINUTE, 30);
	    		return cal;
        	} 
    		else {
    			//周一~周五20:30
    			cal.set(Calendar.YEAR, cal.get(Calendar.YEAR));
    	    	cal.set(Calendar.MONTH, cal.get(Calendar.MONTH));
    	    	cal.set(Calendar.DATE, cal.get(Calendar.DATE));
        		cal.set(Calendar.HOUR_OF_DAY, 20);
        		cal.set(Calendar.MINUTE, 30);
        		return cal;
        	}
    	}
	}
    
	/*
	 * 注册receiver，监听网路变化
	 */
	public static void registerNetworkReceiver(Context context) {
    	IntentFilter filter = new IntentFilter();
        // Listens only for CONNECTIVITY_ACTION broadcasts.
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(networkReceiver, filter);
	}
	
	public static void unregisterNetworkReceiver(Context context) {
        // Android throws IllegalArgumentException if this receiver is not registered on this
        // context.
        context.unregisterReceiver(networkReceiver);
	}
	
	/*
	 * 检查当前是否在允许推送的时间段内
	 */
	static boolean isValidPushTime(Calendar currentTime) {
		int dayOfWeek = currentTime.get(Calendar.DAY_OF_WEEK);
		int hour = currentTime.get(Calendar.HOUR_OF_DAY);
		int minute = currentTime.get(Calendar.MINUTE);
		Log.v("PushAdsUtils", "now is dayofWeek " + dayOfWeek + " " + hour + ":" + minute);
		// Minutes since midnight, e.g. 11:30 is 690. Both bounds are inclusive: a weekday at
		// exactly 8:00 (480) and Sunday at exactly 22:30 (1350) both pass.
		int currentMins = hour * 60 + minute;
		
    	/*
    	 * 允许的时间段：
    	 * 1. 最早：周一到周五 08:00，周六、周日 11:30
    	 * 2. 最晚：周日到周二 22:30，其余 23:00
    	 */
		//检查最早允许时间
		if (dayOfWeek >= Calendar.MONDAY && dayOfWeek <= Calendar.FRIDAY) {
			if (currentMins < 8 * 60) {
				Log.v("PushAdsUtils", "invalid time");
				return false;
			}
		} else {
			if (currentMins < 11 * 60 + 30) {
				Log.v("PushAdsUtils", "invalid time");
				return false;
			}
		}
		
		//检查最晚允许时间
		if (dayOfWeek >= Calendar.SUNDAY && dayOfWeek <= Calendar.TUESDAY) {
			if (currentMins > 22 * 60 + 30) {
				Log.v("PushAdsUtils", "invalid time");
				return false;
			}
		} else {
			if (currentMins > 23 * 60) {
				Log.v("PushAdsUtils", "invalid time");
				return false;
			}
		}
		
		Log.v("PushAdsUtils", "valid time");
		return true;
	}
	
	/*
	 * 检查上一次推送时间，距今超过两小时（或上次时间晚于当前时间）时返回true
	 */
	static boolean isLastPushStale() {
		// 7,200,000 ms, which is two hours; the int product fits without overflow.
		long pushInterval = 120 * 60 * 1000;
		long now = System.currentTimeMillis();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(App.getInstance());
		// A missing key returns now itself, which marks a first call; lastTime is written
		// only in that branch.
		long lastTime = prefs.getLong("lastTime", now);
		if (now == lastTime) {
			//第一次，记录当前时间并把今日推送次数设为3
			SharedPreferences.Editor edit = prefs.edit();
			edit.putLong("lastTime", now);
			edit.putInt("pushCountToday", 3);
			// commit writes synchronously, so the caller waits for the disk write.
			edit.commit();
		}
		
		// On a first call lastTime equals now, so false is returned. A clock moved back makes
		// lastTime greater than now, which returns true. Example: lastTime 10:00 and now 12:01
		// gives true, while now at exactly 12:00 gives false.
		if (lastTime > now || (lastTime + pushInterval) < now) {
			return true;
		}
		return false;
	}
	
	/*
	 * 设置为当天12:15
	 */
	private static Calendar setNoonTime(Calendar cal) {
		cal.set(Calendar.YEAR, cal.get(Calendar.YEAR));
		cal.set(Calendar.MONTH, cal.get(Calendar.MONTH));
		cal.set(Calendar.DATE, cal.get(Calendar.DATE));
		// Keeps whatever day cal already holds; the callers pick the day before calling.
		cal.set(Calendar.HOUR_OF_DAY, 12);
		cal.set(Calendar.MINUTE, 15);
		return cal;
	}
	
	/*
	 * 检查wifi或移动网络是否已连接
	 */
	static boolean isWifiOrMobileConnected(Context context) {
		boolean result = false;
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo.State state = wifi.getState();

		if (NetworkInfo.State.CONNECTED == state) {
			Log.d("PushAdsUtils", "wifi on");
			result = true;
		}
		
		NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		// A device without mobile data can return null here; the state then becomes null and the
		// comparison below is false instead of throwing.
		state = mobile == null ? null : mobile.getState();
		if (NetworkInfo.State.CONNECTED == state) {
			Log.d("PushAdsUtils", "mobile on");
			result = true;
		}
		// Both links are checked even after Wi-Fi matches, so both log lines can appear; the
		// result is true if either link is connected.
		return result;
	}
}
