package com.cylavik.im.utils;

import androidx.core.content.FileProvider;

/**
 * The IM library's own FileProvider (authority: package name + ".fileProvider"), so sharing the
 * camera's output file does not depend on the host app's provider.
 */
public class CustomFileProvider extends FileProvider {
}
