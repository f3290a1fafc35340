/*
 * Toasts a hint naming the app, opens the system live wallpaper chooser and finishes at once, so
 * this screen shows no UI of its own.
 */
package cn.elrimex.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.elrimex.livewallpaper.fengjing50.R;

public class MainActivity extends Activity {	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// select_lwp is used as a format string, and the app name fills its placeholder.
		Toast.makeText(this, String.format(getString(R.string.select_lwp), getString(R.string.app_name)), 
				Toast.LENGTH_LONG).show();
		Intent intent = new Intent();
		intent.setAction("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
		startActivity(intent);
		finish();
	}
}
