package common.base;

/**
 * Implemented by pages that can reload their content.
 */
public interface RefreshHandler {

    void onRefresh();
}
