/*
 * Tests SettingsActivity under Robolectric. It checks the order of its preference titles, and that
 * values set through the preferences come back through loadSettings into its static fields. It
 * also checks that the frame rate applies through both its change listener and the saved value,
 * and that rate us and about start their intents. threeFrames() is shared with BatteryTest for
 * timing the pacing.
 */
package cn.elrimex.livewallpaper.fengjing50;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceGroup;

import cn.elrimex.activities.AboutActivity;
import cn.elrimex.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	private final SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();

	/**
	 * Walks categories depth first, so titles come out in screen order and category titles
	 * themselves are left out.
	 */
	private static void titles(PreferenceGroup group, List<String> titles) {
		for (int i = 0; i < group.getPreferenceCount(); i++) {
			Preference preference = group.getPreference(i);
			if (preference instanceof PreferenceCategory) {
				titles((PreferenceCategory) preference, titles);
			} else {
				titles.add(preference.getTitle().toString());
			}
		}
	}

	/** How long three frames take. */
	static long threeFrames() {
		// This first call sets AppUtils' frameEnd to now, so each of the three timed frames waits
		// a full frame.
		AppUtils.endFrame();
		long start = System.currentTimeMillis();
		for (int i = 0; i < 3; i++) {
			AppUtils.endFrame();
		}
		return System.currentTimeMillis() - start;
	}

	@Test
	public void showsEverySettingAndSavesWhatLoadSettingsReads() {
		List<String> titles = new ArrayList<String>();
		titles(settings.getPreferenceScreen(), titles);
		assertEquals("[Rate us, Clouds, Cloud speed, Birds, Rainbow, Frame rate, Battery protect, About]",
				titles.toString());

		((ListPreference) settings.findPreference("cloud")).setValue("3");
		((ListPreference) settings.findPreference("cloudSpeed")).setValue("1");
		((ListPreference) settings.findPreference("bird")).setValue("3");
		((ListPreference) settings.findPreference("rainbow")).setValue("2");
		((CheckBoxPreference) settings.findPreference("batteryProtect")).setChecked(true);
		SettingsActivity.loadSettings();
		assertEquals(3, SettingsActivity.cloud);
		assertEquals(1, SettingsActivity.cloudSpeed);
		assertEquals(3, SettingsActivity.birdFrequency);
		assertEquals(2, SettingsActivity.rainbow);
		assertTrue(SettingsActivity.batteryProtect);
	}

	@Test
	public void frameRateAppliesAtOnceAndAtStart() {
		Preference fps = settings.findPreference("fps");
		// Calls the listener directly, as a user's change would, without saving the value.
		fps.getOnPreferenceChangeListener().onPreferenceChange(fps, "20");
		// At 20 fps a frame is 50 ms, so three take about 150; 145 leaves room for timing.
		assertTrue(threeFrames() >= 145);

		// The saved value holds when the wallpaper starts.
		((ListPreference) fps).setValue("60");
		SettingsActivity.loadSettings();
		// At 60 fps a frame is 1000/60 = 16 ms in integer math, about 48 for three, well under
		// 140.
		assertTrue(threeFrames() < 140);
	}

	@Test
	public void rateUsAndAboutOpenTheirPages() {
		PreferenceGroup root = settings.getPreferenceScreen();
		// Rate us is the first preference; its listener must report the click handled by returning
		// true.
		Preference rateUs = root.getPreference(0);
		assertTrue(rateUs.getOnPreferenceClickListener().onPreferenceClick(rateUs));
		Intent store = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=cn.elrimex.livewallpaper.fengjing50", store.getDataString());

		// About is the first entry of the last category.
		Preference about = ((PreferenceGroup) root.getPreference(root.getPreferenceCount() - 1)).getPreference(0);
		about.getOnPreferenceClickListener().onPreferenceClick(about);
		assertEquals(AboutActivity.class.getName(),
				shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
	}
}
