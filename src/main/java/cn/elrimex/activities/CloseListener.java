/*
 * Ends the activity given at construction on any click; the clicked view plays no part.
 */
package cn.elrimex.activities;

import android.app.Activity;
import android.view.View;

/**
 * Closes the activity when its button is clicked.
 */
public class CloseListener implements View.OnClickListener {
	private final Activity activity;

	public CloseListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
