package com.badlogic.gdx;

/**
 * Stand-in for libgdx's Game: hands its life on to the current screen.
 */
public abstract class Game implements ApplicationListener {
	private Screen screen;

	/** Hides the old screen, shows the new one and sizes it to the current size. */
	public void setScreen(Screen screen) {
		if (this.screen != null) this.screen.hide();
		this.screen = screen;
		screen.show();
		screen.resize(Gdx.graphics.width, Gdx.graphics.height);
	}

	public void render() {
		if (screen != null) screen.render(Gdx.graphics.deltaTime);
	}

	public void resize(int width, int height) {
		if (screen != null) screen.resize(width, height);
	}

	public void pause() {
		if (screen != null) screen.pause();
	}

	public void resume() {
		if (screen != null) screen.resume();
	}

	/**
	 * Libgdx's Game only hides the screen here; this stub also disposes it.
	 */
	public void dispose() {
		if (screen != null) {
			screen.hide();
			screen.dispose();
		}
	}
}
