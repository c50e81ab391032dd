/*
 * Empty marker interface with no methods.
 */
package com.elvevex.glitch.drag;

public interface Draggable { }
