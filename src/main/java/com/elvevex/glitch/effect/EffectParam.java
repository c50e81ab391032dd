/*
 * Named numeric parameter: first and second hold the left and right ends of its range, and third
 * holds the current value. setValue replaces the value without checking it against the range.
 */
package com.elvevex.glitch.effect;

public class EffectParam {
	private String name;
	private Double first;
	private Double second;
	private Double third;

	public EffectParam(String name, Double left, Double right, Double value) {
		this.name = name;
		this.first = left;
		this.second = right;
		this.third = value;
	}

	public Double getValue() {
		return third;
	}

	public void setValue(Double third) {
		this.third = third;
	}

	public Double getSecond() {
		return second;
	}

	public Double getFirst() {
		return first;
	}

	public String getName() {
		return name;
	}
}
