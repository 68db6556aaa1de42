/*
 * Dagger subcomponent that injects LoginApiJavaBaseRepository instances, created through its
 * nested AndroidInjector builder.
 */
package com.cylavik.framework.service.login;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * 基于Retrofit<Object> 的Repository公共父类基类订阅
 *
 */
@Subcomponent
public interface LoginApiJavaRepositorySubcomponent extends AndroidInjector<LoginApiJavaBaseRepository>{

    abstract class Builder extends AndroidInjector.Builder<LoginApiJavaBaseRepository> { }

}
