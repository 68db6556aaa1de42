package com.cylavik.buy.model;

import java.io.Serializable;

/**
 * the data model of model consult url (用来封装车系咨询的数据)
 *
 *
 */

public class ModelCounselUrl implements Serializable {
    /**
     * Serializable so it can be passed between screens in an Intent or Bundle.
     */
    public String url;
}
