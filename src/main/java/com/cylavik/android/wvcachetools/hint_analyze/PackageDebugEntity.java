/*
 * Serializable value holder for one offline package's name, status, version, formatted sizes,
 * per-type file counts and timestamp, filled by PackageListFragment and shown in its rows.
 */
package com.cylavik.android.wvcachetools.hint_analyze;

import java.io.Serializable;

public class PackageDebugEntity implements Serializable {

    public String packageName;
    public int status;
    public String statusContent;
    public String version;
    public String zipSize;
    public String dirSize;
    public int htmlFileCount;
    public int jsFileCount;
    public int otherFileCount;
    public long downloadTimestamp;

}
