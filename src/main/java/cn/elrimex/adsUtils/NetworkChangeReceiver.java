/*
 * On each connectivity broadcast, starts MyService only when three checks pass in order: the
 * current time lies in the allowed window, the last push time is stale, and Wi-Fi or mobile data
 * is connected. The staleness check can write the first timestamp as a side effect.
 */
package cn.elrimex.adsUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Calendar;

/**
 * 网络变化广播：在允许的时间段内、距上次推送超过两小时且有网络连接时启动MyService
 * */
final class NetworkChangeReceiver extends BroadcastReceiver { 
    @Override 
    public final void onReceive(Context context, Intent intent) {
    	Log.i("PushAdsUtils", "网络状态改变");
    	Calendar currentTime = Calendar.getInstance();
    	currentTime.setTimeInMillis(System.currentTimeMillis());
    	
    	// 先判断当前是否在允许推送的时间段内
    	if(PushAdsUtils.isValidPushTime(currentTime)) {
    		// Runs before the network check, so on a first call it records the time even when no
    		// network is connected.
    		if (PushAdsUtils.isLastPushStale()) { 
        		//距上次推送超过两小时
        		if (PushAdsUtils.isWifiOrMobileConnected(context)) {
        			context.startService(new Intent(context, MyService.class));
            	}
        	} else {
        		Log.v("PushAdsUtils", "last push not before 2 hours");
        	}
    	}
    }
}
