package com.badlogic.gdx.graphics.g2d;

/**
 * Stand-in for libgdx's SpriteBatch: draws nothing.
 */
public class SpriteBatch {
}
