package com.chinaums.mposplugin.net.base;

/**
 * Answer to a reversal: the reversed payment's fields.
 */
public class ReverseResponse extends PayResponse {
}
