package com.torsavex.cylavik.mp.update;

import androidx.core.content.FileProvider;

/**
 * 应用内更新Provider声明
 */
public class UpdateFileProvider extends FileProvider {

}
