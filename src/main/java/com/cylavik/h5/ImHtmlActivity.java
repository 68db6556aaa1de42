/*
 * An activity that adds nothing to Html5Activity.
 */
package com.cylavik.h5;

public class ImHtmlActivity extends Html5Activity {
}
