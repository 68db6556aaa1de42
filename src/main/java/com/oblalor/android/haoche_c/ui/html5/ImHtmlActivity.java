/*
 * Reuses all Html5Activity behaviour unchanged under a separate activity class.
 */
package com.oblalor.android.haoche_c.ui.html5;

public class ImHtmlActivity extends Html5Activity {
}
