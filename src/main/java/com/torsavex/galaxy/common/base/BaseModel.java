/*
 * Abstract verifiable model exposing a result whose type the caller chooses.
 */
package com.torsavex.galaxy.common.base;

public abstract class BaseModel<T> implements Verify {

    public abstract <Result> Result result();

}
