/*
 * Empty marker interface tied to an IBasePresenter type parameter.
 */
package com.cylavik.im.ui.base.base;

import com.cylavik.im.ui.base.IBasePresenter;

public interface Init<P extends IBasePresenter> {

}
