package common.base;

/**
 * The app's thread helpers under the package the older modules import; see
 * com.torsavex.galaxy.common.base.ThreadManager.
 */
public class ThreadManager extends com.torsavex.galaxy.common.base.ThreadManager {

    protected ThreadManager() {
    }
}
