/*
 * Empty class with no fields or methods; only its type can carry meaning.
 */
package com.elvevex.glitch.ads;

public class PremiumUnlockedEvent {
}
