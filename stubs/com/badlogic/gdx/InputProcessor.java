package com.badlogic.gdx;

/**
 * Stand-in for libgdx's InputProcessor.
 */
public interface InputProcessor {
}
