package com.badlogic.gdx.graphics;

/**
 * Stand-in for libgdx's FPSLogger.
 */
public class FPSLogger {
}
