/*
 * Named parameter whose value is the selected index into a list of EffectChoice options, plus an
 * enabled flag.
 */
package com.elvevex.glitch.effect;

import java.util.ArrayList;
import java.util.List;

public class ChoiceParam {
	private String name;
	private Integer value;
	private List<EffectChoice> choices = new ArrayList<EffectChoice>();
	private boolean enabled = true;

	public ChoiceParam(String name, Integer value, List<EffectChoice> choices) {
		this.name = name;
		this.value = value;
		this.choices = choices;
		// This overrides the field's initial true, so a new ChoiceParam is disabled until
		// setEnabled(true) is called.
		this.enabled = false;
	}

	public List<EffectChoice> getChoices() {
		return choices;
	}

	public void setSelectedIndex(Integer value) {
		this.value = value;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public Integer getSelectedIndex() {
		return value;
	}

	public String getName() {
		return name;
	}

	public boolean isEnabled() {
		return enabled;
	}
}
