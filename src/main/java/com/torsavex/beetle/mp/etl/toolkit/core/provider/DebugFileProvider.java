/*
 * A FileProvider subclass that adds no behavior; its URI mapping is inherited unchanged.
 */
package com.torsavex.beetle.mp.etl.toolkit.core.provider;

import androidx.core.content.FileProvider;

public class DebugFileProvider extends FileProvider {
}
