/*
 * Holds one offline package's debug card data: name, version, status code and text, archive and
 * folder sizes, and per-type file counts.
 */
package com.torsavex.awesome.wvcache.tools.resouce.hint;

import java.io.Serializable;

public class PackageDebugEntity implements Serializable {
    public String packageName;
    public String version;
    public String statusContent;
    public long downloadTimestamp;
    public int status;

    public String zipSize;
    public String dirSize;

    public int htmlFileCount;
    public int jsFileCount;
    public int otherFileCount;
}
