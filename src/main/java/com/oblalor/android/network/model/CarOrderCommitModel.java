/*
 * Declares no fields, so any JSON read into it keeps nothing.
 */
package com.oblalor.android.network.model;

public class CarOrderCommitModel {
}
