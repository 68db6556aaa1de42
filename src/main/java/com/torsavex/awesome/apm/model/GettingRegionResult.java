/*
 * Holder for a region lookup result: province, city and district strings.
 */
package com.torsavex.awesome.apm.model;

import java.io.Serializable;

public class GettingRegionResult implements Serializable {
    public String province;
    public String city;
    public String district;
}
