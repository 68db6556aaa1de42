/*
 * Checks that an upload block body can be written twice and sends the full block each time. The
 * test prepares the task database, builds a one-block task, wraps it in a runnable and request,
 * then writes the body into two okio buffers.
 */
package com.torsavex.galaxy.spectre.manager;

import static org.junit.Assert.assertEquals;

import com.torsavex.awesome.file.upload.spectre.database.UploadTask;
import com.torsavex.awesome.file.upload.spectre.database.UploadTaskDatabaseManager;

import java.io.IOException;

import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UploadBlockBodyTest {

    /** A block body written again, as OkHttp does when it retries the request, sends the whole block again. */
    @Test
    public void blockWrittenAgainSendsTheSameBytes() throws IOException {
        // The task database gets the Robolectric application before any upload object is made.
        UploadTaskDatabaseManager.getInstance().init(RuntimeEnvironment.getApplication());
        UploadTask task = new UploadTask();
        task.taskId = "task_1";
        // Block length equals file size, 25 * 1024 = 25600 bytes, so the file is one block and the
        // byte array holds all of it.
        task.blockLength = 25 * 1024;
        task.fileSize = 25 * 1024;
        UploadRunnable runnable = new UploadRunnable(new UploadTaskRequest(task, null));
        UploadBlockBody body = new UploadBlockBody(runnable, new byte[25 * 1024]);

        // The first write goes into a throwaway buffer; only the second write, the retry, is
        // measured.
        body.writeTo(new Buffer());
        Buffer retry = new Buffer();
        body.writeTo(retry);

        assertEquals(25 * 1024, body.contentLength());
        // Both the declared length and the retry's written size must be 25600, the whole block.
        assertEquals(25 * 1024, retry.size());
    }
}
