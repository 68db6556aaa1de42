/*
 * Choices a rationale dialog can take: ask again, give up, or open settings.
 */
package com.torsavex.awesome.permission;

import java.util.List;

public interface RequestExecutor {

    void request(List<String> permissions);

    void reject(List<String> permissions);

    void guideToSettings(List<String> permissions);
}
