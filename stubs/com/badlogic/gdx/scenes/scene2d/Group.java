package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for libgdx's old scene2d Group: acts and draws its children in the order they were
 * added.
 */
public class Group extends Actor {
	private final List<Actor> children = new ArrayList<Actor>();

	public Group() {
		super("group");
	}

	public void addActor(Actor actor) {
		children.add(actor);
	}

	public List<Actor> getActors() {
		return children;
	}

	@Override
	public void act(float delta) {
		for (Actor actor : children) {
			actor.act(delta);
		}
	}

	@Override
	protected void draw(SpriteBatch batch, float parentAlpha) {
		for (Actor actor : children) {
			// Unlike libgdx, no transform is applied and alpha passes unchanged.
			actor.draw(batch, parentAlpha);
		}
	}
}
