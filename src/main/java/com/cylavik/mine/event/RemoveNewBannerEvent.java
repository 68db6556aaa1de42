/*
 * Empty class with no fields or methods, so its type alone carries meaning.
 */
package com.cylavik.mine.event;

public class RemoveNewBannerEvent {
}
