package com.cylavik.im.dealersdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cylavik.im.imsdk.utils.CommonUtils;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownloadFileActivityTest {

    /** A chat's 2048-byte file opens the download page: name as title, its size, "Start download". */
    @Test
    public void fileMessageOpensTheDownloadPage() {
        Activity page = open();
        assertEquals("report.pdf", text(page, R.id.tv_center_title));
        assertEquals("文件大小：2.00K", text(page, R.id.file_size_tv).trim());
        assertEquals(page.getString(R.string.start_download), text(page, R.id.download_btn));
    }

    /** The bytes saved set the state: part of the file shows the progress, all of it "Open with other apps". */
    @Test
    public void savedBytesSetTheDownloadState() throws Exception {
        File saved = new File(CommonUtils.getInstance().getDownloadFilePath(),
                CommonUtils.getInstance().getFileSaveName("report.pdf", "report.pdf"));
        saved.getParentFile().mkdirs();
        try {
            write(saved, 1000);
            assertEquals(View.VISIBLE, open().findViewById(R.id.bottom_layout).getVisibility());
            write(saved, 2048);
            Activity page = open();
            assertEquals(page.getString(R.string.open_with_other_apps), text(page, R.id.download_btn));
        } finally {
            saved.delete(); // storage outlives the test
        }
    }

    private static void write(File file, int size) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
    }

    /** Opens the page as the chat does when its file message is tapped. */
    private static Activity open() {
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        ChatMsgEntity message = new ChatMsgEntity();
        message.setConvId(123456);
        DownloadFileActivity.startActivity(chat, message, "report.pdf", 2048L, "https://files.example/report.pdf", "0");
        Activity page = Robolectric.buildActivity(DownloadFileActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
