package com.elvevex.glitch;

/**
 * Colour picker callback for live selection changes. Only the confirmed colour is applied, so it
 * does nothing.
 */
class NoOpColorChangeListener implements c.e.a.g {
    final ColorButtonClickListener owner;

    NoOpColorChangeListener(ColorButtonClickListener colorButtonClickListener) {
        this.owner = colorButtonClickListener;
    }

    @Override
    public void a(int i) {
    }
}
