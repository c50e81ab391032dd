/*
 * Effect categories, each pairing a numeric code with a display label. ALL uses code -1; the
 * others run from 0 to 10.
 */
package com.elvevex.glitch;

public enum EffectCategory {
    ALL(-1, "All"),
    THREE_D(0, "3D"),
    IMAGE_ONLY(1, "Image Only"),
    COLOR_SHIFT(2, "Color Shift"),
    GLITCH(3, "Glitch"),
    COLOR_CHANGE(4, "Color Change"),
    DISTORTION(5, "Distortion"),
    PIXELATE(6, "Pixelate"),
    MOSAIC(7, "Mosaic"),
    TILE(8, "Tile"),
    EDGE(9, "Edge"),
    OTHERS(10, "Others");


    private int code;
    private String label;

    EffectCategory(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public int getCode() {
        return code;
    }

    /**
     * Linear search over every constant. For example, 3 returns GLITCH, and an unmatched code such
     * as 11 throws instead of returning null.
     */
    public static EffectCategory fromCode(int code) {
        for (EffectCategory category : values()) {
            if (category.code == code) {
                return category;
            }
        }
        throw new IllegalArgumentException("No category " + code);
    }
}
