package com.torsavex.awesome.hybrid.nativeapi;

import java.io.Serializable;

/**
 * Base of the data a native API hands back to the page; subclasses hold public fields that are
 * serialized to JSON.
 */
public class Model implements Serializable {
}
