/*
 * Model base whose verify delegates to VerifyHelper and whose result subclasses supply.
 */
package common.base;

public abstract class BaseModel<T> implements Wrapper<T>, Verify {
    @Override
    public boolean verify() {
        return VerifyHelper.verify(this);
    }

    public abstract <Result> Result result();
}
