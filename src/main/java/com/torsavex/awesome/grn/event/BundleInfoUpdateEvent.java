/*
 * Carries the two names passed to its constructor, bundleName and lunaBundleName, in public
 * mutable fields.
 */
package com.torsavex.awesome.grn.event;

public class BundleInfoUpdateEvent {
    /** bundle名 */
    public String bundleName;
    public String lunaBundleName;

    public BundleInfoUpdateEvent(String bundleName, String lunaBundleName) {
        this.bundleName = bundleName;
        this.lunaBundleName = lunaBundleName;
    }
}
