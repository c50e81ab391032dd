package io.fabric.sdk.android;

/**
 * Stand-in for Fabric's Kit, the base of the services that Fabric starts.
 */
public abstract class Kit {
}
