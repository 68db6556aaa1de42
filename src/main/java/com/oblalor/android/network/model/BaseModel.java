/*
 * Declares an empty model class with no fields or methods.
 */
package com.oblalor.android.network.model;

public class BaseModel {
}
