/*
 * Base for cards with a cardId; its package-private abstract converter means concrete subclasses
 * must sit in this package.
 */
package com.torsavex.cylavik.bls.common.model;

import java.io.Serializable;

public abstract class CardInfoModel implements Serializable {
    public String cardId;

    abstract CarModel transformToCarModel();

}
