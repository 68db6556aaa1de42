/*
 * Contract for wrapping a non-null load callback in another callback with the same result type.
 */
package com.torsavex.crm.tech.network.source;

import android.support.annotation.NonNull;

import com.torsavex.galaxy.network.source.BaseDataSource;

public interface ILeakFix {

    <T> BaseDataSource.LoadCallback<T> wrapLeak(@NonNull BaseDataSource.LoadCallback<T> callback);

}
