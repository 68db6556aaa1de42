package com.cylavik.im.imhttplib.converter;

/**
 * Empty reply bodies become null (as httplib's).
 */
public class NullOnEmptyConverterFactory extends com.cylavik.im.httplib.converter.NullOnEmptyConverterFactory {
}
