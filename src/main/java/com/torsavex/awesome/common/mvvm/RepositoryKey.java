/*
 * Dagger map-key annotation with no members, allowed on methods only.
 */
package com.torsavex.awesome.common.mvvm;

import dagger.MapKey;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@MapKey
@Target(ElementType.METHOD)
public @interface RepositoryKey {
}
