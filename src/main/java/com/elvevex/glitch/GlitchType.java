/*
 * Lists four glitch kinds: GLES, hex, canvas and pixels.
 */
package com.elvevex.glitch;

public enum GlitchType {
    GLITCH_TYPE_GLES,
    GLITCH_TYPE_HEX,
    GLITCH_TYPE_CANVAS,
    GLITCH_TYPE_PIXELS
}
