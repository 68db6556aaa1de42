/*
 * A Serializable holder for a single url string, with an explicit no-argument constructor.
 */
package com.torsavex.cylavik.bl.wares.model;

import java.io.Serializable;

public class ModelCounselUrl implements Serializable {
    public String url;

    public ModelCounselUrl() {
    }
}
