/*
 * Builds the wallpaper's settings screen and holds the parsed settings as static fields that the
 * scene layers read. onCreate creates the preferences in code and stores them in the fire shared
 * preferences file; loadSettings reads that same file back into the statics, parsing the list
 * values from strings. WallpaperGame calls loadSettings at startup and MainScene on each
 * preference change, so the statics hold the last load rather than live values.
 */
package cn.elrimex.livewallpaper.fengjing50;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceScreen;

import cn.elrimex.activities.App;
import cn.elrimex.utils.AppUtils;

public class SettingsActivity extends PreferenceActivity
{
	/** 省电模式 */
	public static boolean batteryProtect = false;

	public static boolean lowEffect = false;

	/**
	 * Only loadSettings assigns this after the static block's default of 1; this screen adds no
	 * preference for it or for lowEffect, so both come from stored or default values.
	 */
	public static int background;

	/** 彩虹 */
	public static int rainbow;

	/** 云朵 */
	public static int cloud;

	/** 云朵移动速度 */
	public static int cloudSpeed;

	/** 鸟出现频率 */
	public static int birdFrequency;
	
	static
	{
		SettingsActivity.background = 1;
	}

	public SettingsActivity()
	{
	}

	public static void loadSettings()
	{
		AppUtils.init();

		try
		{
			// The key bird feeds birdFrequency, and each default string matches its ListPreference
			// default in onCreate, so an unsaved setting reads the same value the screen shows.
			final SharedPreferences prefs = App.getInstance().getSharedPreferences("fire", MODE_PRIVATE);
			SettingsActivity.batteryProtect = prefs.getBoolean("batteryProtect", false);
			SettingsActivity.lowEffect = prefs.getBoolean("lowEffect", false);
			SettingsActivity.background = Integer.parseInt(prefs.getString("background", "1"));
			SettingsActivity.rainbow = Integer.parseInt(prefs.getString("rainbow", "1"));
			SettingsActivity.cloud = Integer.parseInt(prefs.getString("cloud", "2"));
			SettingsActivity.cloudSpeed = Integer.parseInt(prefs.getString("cloudSpeed", "2"));
			SettingsActivity.birdFrequency = Integer.parseInt(prefs.getString("bird", "2"));

		}
		catch (final Exception ex)
		{
			// Any failure, such as a value that is not a number, is printed and swallowed; fields
			// assigned before it keep their new values and later ones keep those of the previous
			// load.
			ex.printStackTrace();
		}
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Set before any preference is created so that all of them persist to the fire file that
		// loadSettings reads.
		this.getPreferenceManager().setSharedPreferencesName("fire");

		final PreferenceScreen root = this.getPreferenceManager().createPreferenceScreen(this);

		final PreferenceScreen rateUs = this.getPreferenceManager().createPreferenceScreen(this);
		rateUs.setTitle(R.string.setting_rateUs);
		rateUs.setSummary(R.string.setting_rateUs_summary);
		rateUs.setOnPreferenceClickListener(new RateUsClickListener(this));

		root.addPreference(rateUs);

		final PreferenceCategory wallpaperSetting = new PreferenceCategory(this);
		wallpaperSetting.setTitle(R.string.setting_wallpaper);
		root.addPreference(wallpaperSetting);

		// 云朵
		final ListPreference cloudPref = new ListPreference(this);
		cloudPref.setKey("cloud");
		cloudPref.setTitle(R.string.setting_cloud);
		cloudPref.setSummary(R.string.setting_cloud_summray);
		cloudPref.setDialogTitle(R.string.setting_cloud);
		// ListPreference stores the chosen entry value as a string, which is why loadSettings
		// parses each one.
		cloudPref.setEntryValues(R.array.cloud_num_value);
		cloudPref.setEntries(R.array.cloud_num);
		cloudPref.setDefaultValue("2");
		wallpaperSetting.addPreference(cloudPref);
		
		// 云朵移动速度
		final ListPreference cloudSpeedPref = new ListPreference(this);
		cloudSpeedPref.setKey("cloudSpeed");
		cloudSpeedPref.setTitle(R.string.setting_cloudSpeed);
		cloudSpeedPref.setSummary(R.string.setting_cloudSpeed_summary);
		cloudSpeedPref.setDialogTitle(R.string.setting_cloudSpeed);
		cloudSpeedPref.setEntryValues(R.array.speed_value);
		cloudSpeedPref.setEntries(R.array.speed);
		cloudSpeedPref.setDefaultValue("2");
		wallpaperSetting.addPreference(cloudSpeedPref);
		
		// 鸟出现频率
		final ListPreference birdPref = new ListPreference(this);
		birdPref.setKey("bird");
		birdPref.setTitle(R.string.setting_bird_frequency);
		birdPref.setSummary(R.string.setting_bird_frequency_summary);
		birdPref.setDialogTitle(R.string.setting_bird_frequency);
		birdPref.setEntryValues(R.array.bird_frequency_value);
		birdPref.setEntries(R.array.bird_frequency);
		birdPref.setDefaultValue("2");
		wallpaperSetting.addPreference(birdPref);
		
		// 彩虹
		final ListPreference rainbowPref = new ListPreference(this);
		rainbowPref.setKey("rainbow");
		rainbowPref.setTitle(R.string.setting_rainbow);
		rainbowPref.setSummary(R.string.setting_rainbow_summary);
		rainbowPref.setDialogTitle(R.string.setting_rainbow);
		rainbowPref.setEntryValues(R.array.rainbow_time_value);
		rainbowPref.setEntries(R.array.rainbow_time);
		rainbowPref.setDefaultValue("1");
		wallpaperSetting.addPreference(rainbowPref);

		// 帧率
		final ListPreference fpsPref = new ListPreference(this);
		fpsPref.setKey("fps");
		fpsPref.setTitle(R.string.setting_fps);
		fpsPref.setSummary(R.string.setting_fps_summary);
		fpsPref.setDialogTitle(R.string.setting_fps);
		fpsPref.setEntryValues(R.array.fps_value);
		fpsPref.setEntries(R.array.fps);
		fpsPref.setDefaultValue("40");
		// Only the frame rate is applied at the moment of change; the other settings are picked up
		// when MainScene.onPreferenceKey reloads them.
		fpsPref.setOnPreferenceChangeListener(new FpsChangeListener(this));
		wallpaperSetting.addPreference(fpsPref);

		// 电池保护
		final CheckBoxPreference pref = new CheckBoxPreference(this);
		pref.setKey("batteryProtect");
		pref.setTitle(R.string.setting_battery);
		pref.setSummary(R.string.setting_battery_summary);
		// The checkbox stores a boolean, which loadSettings reads with getBoolean rather than
		// parsing.
		pref.setDefaultValue(Boolean.FALSE);
		wallpaperSetting.addPreference(pref);

		this.setPreferenceScreen(root);

		final PreferenceCategory otherSetting = new PreferenceCategory(this);
		otherSetting.setTitle(R.string.setting_more);
		root.addPreference(otherSetting);

		final PreferenceScreen about = this.getPreferenceManager().createPreferenceScreen(this);
		about.setTitle(R.string.setting_about);
		about.setOnPreferenceClickListener(new AboutClickListener(this));
		otherSetting.addPreference(about);

	}
}
