package com.ss.avframework.livestreamv2.utils.VideoDumpDebug;

import static org.junit.Assert.assertArrayEquals;

import android.app.Application;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RawVideoDumperTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Planes whose rows are padded past the width are written as tightly packed rows. */
    @Test
    public void paddedPlanesAreWrittenRowByRow() throws Exception {
        // 4x2 frame: Y rows of 4 bytes in a stride of 6, U and V rows of 2 bytes in a stride of 3
        ByteBuffer y = ByteBuffer.wrap(new byte[] {1, 2, 3, 4, 0, 0, 5, 6, 7, 8, 0, 0});
        ByteBuffer u = ByteBuffer.wrap(new byte[] {9, 10, 0});
        ByteBuffer v = ByteBuffer.wrap(new byte[] {11, 12, 0});
        RawVideoDumper dumper = new RawVideoDumper(0, 1, folder.getRoot().getPath(), false);

        dumper.onYuvFrame(y, 6, u, 3, v, 3, 4, 2, 30, "cap");

        File dump = new File(folder.getRoot(), "cap_4x2x30fps.yuv");
        assertArrayEquals(new byte[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12}, Files.readAllBytes(dump.toPath()));
    }
}
