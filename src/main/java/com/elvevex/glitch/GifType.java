/*
 * Names three GIF modes: none, manual and auto.
 */
package com.elvevex.glitch;

public enum GifType {
    GIF_TYPE_NONE,
    GIF_TYPE_MANUAL,
    GIF_TYPE_AUTO
}
