/*
 * Sends the user to the store listing from a settings preference. The market URI is built from the
 * running package's name, so it follows whatever package is installed.
 */
package cn.elrimex.livewallpaper.fengjing50;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

final class RateUsClickListener implements Preference.OnPreferenceClickListener
{
	final SettingsActivity activity;

	RateUsClickListener(final SettingsActivity activity)
	{
		super();
		this.activity = activity;
	}

	/**
	 * Opens this package's page in the store app. Returning true marks the click as handled.
	 */
	@Override
	public final boolean onPreferenceClick(final Preference preference)
	{
		final Intent rate = new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + this.activity.getPackageName()));
		this.activity.startActivity(rate);
		return true;
	}
}
