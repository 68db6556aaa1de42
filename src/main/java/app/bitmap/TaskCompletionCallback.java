package app.bitmap;

import android.os.Handler;
import android.os.Message;

import com.veldevia.proxy.yjyz.Environment;

final class TaskCompletionCallback implements Handler.Callback {
	final AsyncTasks.ResultTask task;

	final Object[] results;

	final Object lock;

	TaskCompletionCallback(Object lock, Object[] results,
			AsyncTasks.ResultTask task) {
		this.task = task;
		this.results = results;
		this.lock = lock;
	}

	// runs the task on the handler's thread and wakes up the thread waiting on the lock
	@Override
	public boolean handleMessage(Message msg) {

		synchronized (lock) {
			try {

				results[0] = task.execute(null);

			} catch (Throwable t) {
				Environment.getErrorReporter().report(t);

			} finally {
				try {
					lock.notify();
				} catch (Throwable t) {
					Environment.getErrorReporter().report(t);
				}
			}
		}
		return false;
	}
}
