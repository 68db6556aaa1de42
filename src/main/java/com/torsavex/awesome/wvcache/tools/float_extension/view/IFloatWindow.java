/*
 * Empty abstract class that declares no members or behavior.
 */
package com.torsavex.awesome.wvcache.tools.float_extension.view;

public abstract class IFloatWindow {

}
