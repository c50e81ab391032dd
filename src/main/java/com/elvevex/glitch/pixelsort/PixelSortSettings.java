/*
 * Declares the pixel-sort controls under the ids that PixelSortEffect's setters read. These are a
 * "diff" hue-threshold range, a "size" range read as a fraction of the width, and a "side" choice
 * whose values 0 to 3 mean down, up, left and right. The "isAscending" and "isRepeat" choices turn
 * on when their value is 1.
 */
package com.elvevex.glitch.pixelsort;

import android.graphics.PointF;

import com.elvevex.glitch.effect.Effect;
import com.elvevex.glitch.effect.EffectChoice;

import java.util.ArrayList;
import java.util.List;

public class PixelSortSettings extends Effect {

	public PixelSortSettings() {
		addRangeParameter("diff", 0, 127, 70);
		addRangeParameter("size", 0, 0.05f, 0.005f);
		List<EffectChoice> sides = new ArrayList<EffectChoice>();
		sides.add(new EffectChoice("Down", 0));
		sides.add(new EffectChoice("Up", 1));
		sides.add(new EffectChoice("Left", 2));
		sides.add(new EffectChoice("Right", 3));
	    addChoiceParameter("side", 0, sides);
		List<EffectChoice>order = new ArrayList<EffectChoice>();
		order.add(new EffectChoice("Descending", 0));
		// Value 1 selects ascending order and 0 descending.
		order.add(new EffectChoice("Ascending", 1));
		addChoiceParameter("isAscending", 0, order);
		List<EffectChoice> repeat = new ArrayList<EffectChoice>();
		// Once, value 0, makes sortRun stop after the first run of each line.
		repeat.add(new EffectChoice("Once", 0));
		repeat.add(new EffectChoice("Repeated", 1));
		addChoiceParameter("isRepeat", 0, repeat);
		setDefaultPosition(new PointF(0.0f, 0.0f));
	}
}
