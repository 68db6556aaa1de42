/*
 * Declares an empty class with no fields or methods.
 */
package com.cylavik.detail.fragment;

public class CustomServiceEvent {
}
