/*
 * Declares nothing beyond UMSSwipeICC, serving only as a separate type.
 */
package com.chinaums.umsswipe.api;

public interface UMSSwipeICC4U extends UMSSwipeICC {
}
