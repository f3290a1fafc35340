package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Stand-in for libgdx's old scene2d Stage: a root group that acts and draws; its viewport maps to a
 * screen that draws nothing here.
 */
public class Stage implements InputProcessor {
	private final Group root = new Group();
	private final SpriteBatch batch = new SpriteBatch();

	/**
	 * Arguments ignored; libgdx sets the viewport from them.
	 */
	public Stage(float width, float height, boolean keepAspectRatio) {
	}

	public void setViewport(float width, float height, boolean keepAspectRatio) {
	}

	public Group getRoot() {
		return root;
	}

	public void addActor(Actor actor) {
		root.addActor(actor);
	}

	public void act(float delta) {
		root.act(delta);
	}

	public void draw() {
		root.draw(batch, 1f);
	}

	public void dispose() {
	}
}
