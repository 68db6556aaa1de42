package app.bitmap;

/**
 * Tasks handed to another thread's handler, whose result the calling thread waits for.
 */
public final class AsyncTasks {
	private AsyncTasks() {
	}

	/**
	 * A task that runs on the handler's thread and gives back its result.
	 */
	public interface ResultTask {
		Object execute(Object arg) throws Throwable;
	}
}
