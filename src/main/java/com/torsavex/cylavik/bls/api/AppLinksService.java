/*
 * Declares a link service: resolve, save, open, add parameters, and read back the last link.
 */
package com.torsavex.cylavik.bls.api;

import com.torsavex.awesome.common.base.Service;

import java.util.Map;

public interface AppLinksService extends Service {
    String resolveLink(String link);

    void saveLink(String link);

    void openLink(String link);

    void addParams(Map<String, String> updateMap);

    String getLastLink();
}
