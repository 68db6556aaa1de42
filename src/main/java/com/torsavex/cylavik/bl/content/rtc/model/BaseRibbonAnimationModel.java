package com.torsavex.cylavik.bl.content.rtc.model;

/**
 * A message shown in the live room's ribbon area, where messages play one after another; the
 * subclass decides which view shows it.
 */
public class BaseRibbonAnimationModel {
}
