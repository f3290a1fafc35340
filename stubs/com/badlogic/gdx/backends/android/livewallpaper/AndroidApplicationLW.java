package com.badlogic.gdx.backends.android.livewallpaper;

import android.service.wallpaper.WallpaperService;
import android.util.Log;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;

/**
 * Stand-in for libgdx's live wallpaper backend: runs an ApplicationListener's life for a wallpaper
 * engine on a thread of its own, as libgdx's GL thread does. create() comes once before the first
 * frame, resize() after each surface change and render() each frame while resumed; the listener
 * holds the frame rate. Nothing is drawn.
 */
public final class AndroidApplicationLW implements Application, Runnable {
	private final WallpaperService service;
	private ApplicationListener listener;
	private Thread thread;
	private volatile boolean running, created, resized;

	public AndroidApplicationLW(WallpaperService service) {
		this.service = service;
	}

	/**
	 * useGL20 is ignored in this stub; libgdx's backend picks its GL version by it.
	 */
	public void initialize(ApplicationListener listener, boolean useGL20) {
		this.listener = listener;
		Gdx.app = this;
		Gdx.graphics = new Graphics();
		Gdx.input = new Input();
		// Libgdx's Gdx has no assets field; this stub adds one for Texture.
		Gdx.assets = service.getAssets();
	}

	@Override
	public void log(String tag, String message) {
		Log.i(tag, message);
	}

	public boolean isCreated() {
		return created;
	}

	/** The surface's new size reaches the listener before the next frame. */
	public void resize(int width, int height) {
		Gdx.graphics.width = width;
		Gdx.graphics.height = height;
		resized = true;
	}

	public void onResume() {
		if (thread == null) {
			running = true;
			thread = new Thread(this, "GLThread");
			thread.start();
		}
	}

	/** Returns once the last frame is done and the listener has paused. */
	public void onPause() {
		if (thread != null) {
			running = false;
			try {
				thread.join();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			thread = null;
		}
	}

	@Override
	public void run() {
		if (created) {
			listener.resume();
		} else {
			listener.create();
			created = true;
		}
		long last = System.nanoTime();
		while (running) {
			if (resized) {
				resized = false;
				listener.resize(Gdx.graphics.width, Gdx.graphics.height);
			}
			long now = System.nanoTime();
			Gdx.graphics.deltaTime = (now - last) / 1e9f;
			last = now;
			listener.render();
		}
		listener.pause();
	}
}
