/*
 * Empty FileProvider subclass that adds no behaviour of its own.
 */
package com.torsavex.beetle.mp.aol.update;

import androidx.core.content.FileProvider;

public class UpdateFileProvider extends FileProvider {
}
