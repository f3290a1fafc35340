/*
 * Opens AboutActivity when the settings screen's About entry is tapped, starting it from the
 * stored SettingsActivity and returning true so the click counts as handled.
 */
package cn.elrimex.livewallpaper.fengjing50;

import android.content.Intent;
import android.preference.Preference;

import cn.elrimex.activities.AboutActivity;

final class AboutClickListener implements Preference.OnPreferenceClickListener
{
	final SettingsActivity activity;

	AboutClickListener(final SettingsActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public final boolean onPreferenceClick(final Preference preference)
	{
		final Intent about = new Intent(this.activity, AboutActivity.class);
		this.activity.startActivity(about);
		return true;
	}
}
