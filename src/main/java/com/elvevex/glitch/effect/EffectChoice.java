/*
 * Immutable pair of a label and an integer value for one choice option.
 */
package com.elvevex.glitch.effect;

public class EffectChoice {

	private String name;
	private Integer value;
	
	public EffectChoice(String name, Integer value) {
		this.name = name;
		this.value = value;
	}
	
	public String getLabel() {
		return name;
	}
	
	public Integer getValue() {
		return value;
	}
}
