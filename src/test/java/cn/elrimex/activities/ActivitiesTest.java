/*
 * Checks the two plain activities. The launcher shows a toast, starts the live wallpaper chooser
 * and finishes at once. The about screen shows its title and its version text, and closes through
 * its close button.
 */
package cn.elrimex.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import cn.elrimex.livewallpaper.fengjing50.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {
	@Test
	public void launcherNamesTheAppAndOpensTheChooser() {
		Activity launcher = Robolectric.buildActivity(MainActivity.class).create().get();
		assertEquals("Choose Sky Scenery in the list of live wallpapers", ShadowToast.getTextOfLatestToast());
		assertEquals("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER",
				shadowOf(launcher).getNextStartedActivity().getAction());
		assertTrue(launcher.isFinishing());
	}

	@Test
	public void aboutShowsVersionAndClosesWithItsButton() {
		// setup() takes the activity through create, start, resume and visible, so its views exist
		// for findViewById.
		Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		assertEquals("Sky Scenery", about.getTitle().toString());
		String text = ((TextView) about.findViewById(R.id.AboutContent)).getText().toString();
		// The text is the version followed directly by the about_content string, with nothing
		// between.
		assertEquals("V1.0" + about.getString(R.string.about_content), text);
		about.findViewById(R.id.ChangelogActivity_CloseBtn).performClick();
		// The click must reach the activity's finish, not just close a dialog, for isFinishing to
		// hold.
		assertTrue(about.isFinishing());
	}
}
