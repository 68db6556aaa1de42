/*
 * Empty event class with no fields or methods, so only its type can tell events apart.
 */
package com.cylavik.mine.event;

public class ChangeEvent {
}
