package com.torsavex.crm.tech.utils;

/**
 * Lazily created single instance; create runs once, on the first get.
 */
public abstract class Singleton<T> extends com.torsavex.galaxy.common.base.Singleton<T> {
}
