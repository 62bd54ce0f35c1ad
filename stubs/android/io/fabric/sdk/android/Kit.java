// Stand-in for Fabric's io.fabric.sdk.android.Kit (crash reporting is not served here): a kit
// that Fabric.with starts; it reports nothing.
package io.fabric.sdk.android;

public abstract class Kit {
}
