/*
 * Base model whose verify() delegates to Verify_CC's default, which always returns true.
 */
package common.mvvm.model;

import common.base.Verify;
import common.base.Verify_CC;

public abstract class BaseModel<T> implements Verify {
    public abstract <Result> Result result();

    @Override
    public boolean verify() {
        return Verify_CC.$default$verify(this);
    }

}
