/*
 * Declares the "count" range that HexEditEffect reads as its number of overwritten bytes.
 */
package com.elvevex.glitch.hexedit;

import android.graphics.PointF;

import com.elvevex.glitch.effect.Effect;

public class HexEditSettings extends Effect {

	public HexEditSettings() {
		addRangeParameter("count", 0, 50, 15);
		setDefaultPosition(new PointF(0.0f, 0.0f));
	}
}
