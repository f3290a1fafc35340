/*
 * Shows an about screen: it puts an info icon and the app name in the title, sets the text to the
 * installed version name followed by a text resource, and adds a button that closes the screen
 * through CloseListener.
 */
package cn.elrimex.activities;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import cn.elrimex.livewallpaper.fengjing50.R;

public class AboutActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Window window = getWindow();
		// requestFeature must run before setContentView, or the window throws. The icon drawable
		// can only be set once the content is in place.
		window.requestFeature(Window.FEATURE_LEFT_ICON);
		setContentView(R.layout.about);
		window.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON,
                                          android.R.drawable.ic_dialog_info);
		
		try
		{
			setTitle(getText(R.string.app_name).toString());
			TextView tw = findViewById(R.id.AboutContent);
			PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
			// Example: versionName "1.2" gives "V1.2" followed by the about_content text.
			tw.setText("V" + pi.versionName + getText(R.string.about_content));
		}
		catch(PackageManager.NameNotFoundException e)
		{	
			e.printStackTrace();
		}
		final Button closeButton = findViewById(R.id.ChangelogActivity_CloseBtn);
		closeButton.setOnClickListener(new CloseListener(this));
	}
}
