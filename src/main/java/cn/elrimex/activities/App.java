/*
 * Keeps the Application object in a static field for global access and exposes the private "fire"
 * preference file. When the process starts, it creates a shared Handler and starts MyService.
 */
package cn.elrimex.activities;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;

import cn.elrimex.adsUtils.MyService;

public class App extends Application {
		
	public static Handler handler;
	private static App instance; 
	
	public App() {
		instance = this; 
	} 
	
	public static App getInstance() { 
		return instance; 
	} 
	
	public static SharedPreferences getFirePreferences()
	{
		// Reads the instance set in the constructor, so a call made before the Application object
		// exists throws NullPointerException.
		return instance.getSharedPreferences("fire", MODE_PRIVATE);
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		// Created in onCreate on the main thread, so anything posted to it runs there; it is null
		// before this point.
		handler = new Handler();
		// Schedules the next push and listens to network changes.
		startService(new Intent(this, MyService.class));
	}
}
