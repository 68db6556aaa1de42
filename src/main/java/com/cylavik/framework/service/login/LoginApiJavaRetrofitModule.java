/*
 * Dagger module that creates the ApiJava service from a @Named Retrofit instance, once per
 * singleton scope.
 */
package com.cylavik.framework.service.login;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

/**
 * 基于Retrofit<Object> 的Repository公共父类所需要的组件提供接口
 *
 */
@dagger.Module
public final class LoginApiJavaRetrofitModule {
    @Provides
    @Singleton
    public static final ApiJava provideApiJava(@Named Retrofit retrofit) {
        return retrofit.create(ApiJava.class);
    }
}
