package ui.animation;

/**
 * Owner of a deferred task: ForwardingRunnable runs it through runTask when it is posted.
 */
interface TaskHost {
	void runTask();
}
