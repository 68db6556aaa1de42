/*
 * Checks that cancelling a pending repository request frees its key so the same request can start
 * again. A stub executor only records each runnable it is given and never runs any, so a load
 * stays pending. The repository's hooks do nothing, and the count of recorded runnables shows how
 * many loads were started.
 */
package common.base;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AbsRepositoryTest {

    /** After a pending request is cancelled, loading the same key with policy 1 starts a new load. */
    @Test
    public void aCancelledRequestCanBeLoadedAgain() {
        final List<Runnable> started = new ArrayList<>();
        // Runnables are stored, not run, so the first load cannot finish before it is cancelled.
        final ExecutorService executor = new AbstractExecutorService() {
            public void execute(Runnable command) { started.add(command); }
            public void shutdown() {}
            public List<Runnable> shutdownNow() { return started; }
            public boolean isShutdown() { return false; }
            public boolean isTerminated() { return false; }
            public boolean awaitTermination(long timeout, TimeUnit unit) { return false; }
        };
        AbsRepository<String, String> repository = new AbsRepository<String, String>() {
            public Response<String> loadData(Request<String> request) { return null; }
            public void onLoadFailed(Request<String> request, int code, String message) {}
            public void onLoadSucceeded(Request<String> request, Response<String> response) {}
            // The repository takes its executor from this hook, which hands back the recording
            // one.
            protected ExecutorService createExecutor() { return executor; }
            public ViewModel getViewModel() { return null; }
        };
        Request<String> request = new Request<String>() {};
        request.key = "list";
        // Both loads use this same request, so they share the key "list" and policy 1.
        request.policy = 1;

        repository.load(request);
        repository.cancel(request);
        repository.load(request);

        // Two recorded runnables mean the second load started instead of being taken as a
        // duplicate of the cancelled one.
        assertEquals(2, started.size());
    }
}
