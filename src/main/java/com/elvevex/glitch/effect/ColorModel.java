/*
 * Named color parameter holding a float array by reference. setColor swaps in a new array, and
 * getValues returns the stored one, so changes to it are shared.
 */
package com.elvevex.glitch.effect;

public class ColorModel {
    private String name;
    private float values[];
    private boolean enabled = false;

    public ColorModel(String name, float values[]) {
        this.name = name;
        this.values = values;
        this.enabled = true;
    }

    public void setColor(float values[]) {
        this.values = values;
    }

    public float[] getValues() {
        return values;
    }

    public String getName() {
        return name;
    }
}
