/*
 * Tests push scheduling. The App asks for MyService, and the service sets an alarm for the next
 * push slot. A connectivity broadcast may start the service again, and the DISABLE_PUSH_ADS
 * preference stops later starts. PushAdsUtils' rules for weekly slots, allowed hours and a stale
 * last push are tested too. at() and slot() build and compare times by weekday, hour and minute
 * only, so dates and seconds play no part.
 */
package cn.elrimex.adsUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import cn.elrimex.activities.App;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
	/**
	 * Seconds and milliseconds stay those of now; only weekday, hour and minute are set.
	 */
	private static Calendar at(int dayOfWeek, int hour, int minute) {
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.DAY_OF_WEEK, dayOfWeek);
		cal.set(Calendar.HOUR_OF_DAY, hour);
		cal.set(Calendar.MINUTE, minute);
		return cal;
	}

	/**
	 * E.g. Monday 9:15 gives "2 9:15", since Calendar.MONDAY is 2; minutes are not zero-padded.
	 */
	private static String slot(Calendar cal) {
		return cal.get(Calendar.DAY_OF_WEEK) + " " + cal.get(Calendar.HOUR_OF_DAY) + ":" + cal.get(Calendar.MINUTE);
	}

	@Test
	public void appStartSchedulesTheNextPushSlot() {
		App app = App.getInstance();
		assertEquals(MyService.class.getName(),
				shadowOf(app).getNextStartedService().getComponent().getClassName());

		// Taken before the start command, so the expected slot comes from a time no later than the
		// service's own.
		long before = System.currentTimeMillis();
		Robolectric.buildService(MyService.class).create().startCommand(0, 1);
		Calendar expected = Calendar.getInstance();
		expected.setTimeInMillis(before);
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE))
				.getNextScheduledAlarm();
		Calendar actual = Calendar.getInstance();
		actual.setTimeInMillis(alarm.triggerAtTime);
		// Compared by slot rather than milliseconds, since the service read the clock a little
		// later.
		assertEquals(slot(PushAdsUtils.nextPushTime(expected)), slot(actual));
		assertEquals(MyService.class.getName(),
				shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void networkChangeRestartsTheServiceInAllowedHoursWhenStale() {
		App app = App.getInstance();
		shadowOf(app).clearStartedServices();
		// A lastTime of 1 lies far in the past, so the last push counts as stale.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putLong("lastTime", 1).commit();
		// A wifi-only device: no mobile network at all.
		ShadowConnectivityManager network = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
		network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertTrue(PushAdsUtils.isWifiOrMobileConnected(app));
		Robolectric.setupService(MyService.class);
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		// Broadcasts are delivered on the main looper; idling it runs the receivers before the
		// check.
		shadowOf(Looper.getMainLooper()).idle();
		boolean started = shadowOf(app).getNextStartedService() != null;
		// Whether a start follows depends on the real clock, so the expected answer comes from
		// isValidPushTime for now.
		assertEquals(PushAdsUtils.isValidPushTime(Calendar.getInstance()), started);
	}

	@Test
	public void laterStartsStopWhenPushIsDisabled() {
		App.getFirePreferences().edit().putBoolean("DISABLE_PUSH_ADS", true).commit();
		ServiceController<MyService> controller = Robolectric.buildService(MyService.class).create().startCommand(0, 1);
		// The first start runs even with push disabled; only a later start, startId 2, makes the
		// service stop itself.
		assertFalse(shadowOf(controller.get()).isStoppedBySelf());
		controller.startCommand(0, 2);
		assertTrue(shadowOf(controller.get()).isStoppedBySelf());
	}

	@Test
	public void pushSlotsFollowTheWeek() {
		// On a weekday 8:00 gives 9:15, 9:15 gives 12:15 and 12:15 gives 20:30, so a time equal to
		// a slot moves on to the next one.
		assertEquals(slot(at(Calendar.MONDAY, 9, 15)), slot(PushAdsUtils.nextPushTime(at(Calendar.MONDAY, 8, 0))));
		assertEquals(slot(at(Calendar.MONDAY, 12, 15)), slot(PushAdsUtils.nextPushTime(at(Calendar.MONDAY, 9, 15))));
		assertEquals(slot(at(Calendar.MONDAY, 20, 30)), slot(PushAdsUtils.nextPushTime(at(Calendar.MONDAY, 12, 15))));
		// Saturday's evening slot is 21:30. Friday 21:00 rolls over to Saturday 12:15, and Sunday
		// 7:00 goes to Sunday 12:15.
		assertEquals(slot(at(Calendar.SATURDAY, 21, 30)), slot(PushAdsUtils.nextPushTime(at(Calendar.SATURDAY, 13, 0))));
		assertEquals(slot(at(Calendar.SATURDAY, 12, 15)), slot(PushAdsUtils.nextPushTime(at(Calendar.FRIDAY, 21, 0))));
		assertEquals(slot(at(Calendar.SUNDAY, 12, 15)), slot(PushAdsUtils.nextPushTime(at(Calendar.SUNDAY, 7, 0))));
	}

	@Test
	public void pushesOnlyInAllowedHoursAfterTwoQuietHours() {
		assertFalse(PushAdsUtils.isValidPushTime(at(Calendar.MONDAY, 7, 59)));
		assertTrue(PushAdsUtils.isValidPushTime(at(Calendar.MONDAY, 8, 0)));
		assertFalse(PushAdsUtils.isValidPushTime(at(Calendar.SATURDAY, 11, 29)));
		// Tuesday and Wednesday differ at 22:31, so the evening limit depends on the weekday.
		assertFalse(PushAdsUtils.isValidPushTime(at(Calendar.TUESDAY, 22, 31)));
		assertTrue(PushAdsUtils.isValidPushTime(at(Calendar.WEDNESDAY, 22, 31)));

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(App.getInstance());
		// Before any lastTime is saved, the last push is not stale.
		assertFalse(PushAdsUtils.isLastPushStale());
		long now = System.currentTimeMillis();
		// Three hours ago is stale and one hour ago is not. A lastTime one hour in the future also
		// counts as stale.
		prefs.edit().putLong("lastTime", now - 3 * 3600 * 1000).commit();
		assertTrue(PushAdsUtils.isLastPushStale());
		prefs.edit().putLong("lastTime", now - 3600 * 1000).commit();
		assertFalse(PushAdsUtils.isLastPushStale());
		prefs.edit().putLong("lastTime", now + 3600 * 1000).commit();
		assertTrue(PushAdsUtils.isLastPushStale());
	}
}
