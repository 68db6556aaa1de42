/*
 * A title together with its list of TestDriverOrder entries, serializable as one unit.
 */
package com.torsavex.cylavik.bl.customer.uc.mine.order.model;

import java.io.Serializable;
import java.util.List;

/**
 * 多试驾单
 *
 */
public class MultiDriveOrderModel implements Serializable {

    public String title;

    public List<TestDriverOrder> orders;
}
