/*
 * Applies a new frame-rate choice at once by parsing the preference's string value into
 * AppUtils.setFps, returning true so the preference also stores it.
 */
package cn.elrimex.livewallpaper.fengjing50;

import android.preference.Preference;

import cn.elrimex.utils.AppUtils;

final class FpsChangeListener implements Preference.OnPreferenceChangeListener
{
	final SettingsActivity activity;

	FpsChangeListener(final SettingsActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public final boolean onPreferenceChange(final Preference pref, final Object value)
	{
		AppUtils.setFps(Integer.parseInt((String) value));
		return true;
	}
}
