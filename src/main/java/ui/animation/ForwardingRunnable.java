/*
 * Wraps a TaskHost so that running this Runnable calls its runTask.
 */
package ui.animation;

class ForwardingRunnable implements Runnable {
	final TaskHost host;
	
	ForwardingRunnable(TaskHost host) {
		super();
		this.host = host;
	}

	@Override
	public void run() {
		host.runTask();
	}

}
