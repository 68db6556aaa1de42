/*
 * Three tests of the VR service. The first triggers a preload through the web-page API, observes
 * the page's view model and polls the main looper until a final status arrives, then checks that
 * both cache folders stay empty. The second plants an expired file in one cache folder and a fresh
 * one in the other, and checks that init removes only the expired file and cleanCache removes the
 * rest. The third wraps the context so that no external cache exists and checks that clearing the
 * cache leaves the shared fallback folder's other files. Waits are bounded polls or a latch.
 */
package com.cylavik.framework.service.vr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.cylavik.h5.nativeapi.ApiVrPreload;
import com.oblalor.android.network.model.detail.VrInfoModel;
import com.oblalor.android.service.VrService;
import com.torsavex.awesome.vr.VrPhotoFileController;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VrServiceImplTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * A web page's vrPreload hands its clue to the VR service (galaxy), which asks for the clue's
     * VR info on the page's view model; no server answers, so nothing goes to the VR cache.
     */
    @Test
    public void webPageVrPreloadAsksForTheCluesVrInfo() throws Exception {
        // A bare FragmentActivity serves as both the view model owner and the lifecycle owner for
        // the observer.
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ApiVrPreload api = new ApiVrPreload();
        // The parameters are JSON carrying the clue id; parseParams returns true once they are
        // accepted.
        assertTrue(api.parseParams("{\"clue_id\":\"8812\"}"));
        assertTrue(api.execute(page).isSuccess());

        List<Resource<Model<VrInfoModel>>> answers = new ArrayList<>();
        // The same owner and class yield the view model instance the service used for this page,
        // so this observer sees its request.
        new ViewModelProvider(page).get(VrDetailViewModel.class).observeInfo(page,
                new BaseObserver<Resource<Model<VrInfoModel>>>() {
                    @Override
                    protected void onValue(Resource<Model<VrInfoModel>> resource) {
                        answers.add(resource);
                    }
                });
        // Polls up to 200 times with 50 ms sleeps, about 10 s, and keeps going while nothing has
        // arrived or the latest status is still 1; idling delivers values posted to the main
        // thread.
        for (int i = 0; i < 200 && (answers.isEmpty() || answers.get(answers.size() - 1).status == 1); i++, Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // With no server answering, the request ends in status -1.
        assertEquals(-1, answers.get(answers.size() - 1).status);
        VrPhotoFileController files = VrPhotoFileController.Builder.create().build();
        // hasFiles is false both for a missing folder and for an empty one.
        assertFalse(hasFiles(files.getCacheDir(page)));
        assertFalse(hasFiles(files.getVrCacheDir(page)));
    }

    /**
     * As the main page starts it, the service drops VR images kept past their 90 days; clearing
     * the cache removes the rest and reports each folder removed.
     */
    @Test
    public void initDropsExpiredImagesAndCleanCacheRemovesTheRest() throws Exception {
        // A null here means no VR service is registered in the registry.
        VrService service = Common.getService(VrService.class);
        assertNotNull(service);
        VrPhotoFileController files = VrPhotoFileController.Builder.create().build();
        File exterior = new File(files.getCacheDir(app), "old.3d");
        // mkdirs returns false when the folder already exists, so isDirectory keeps the check
        // passing on a rerun.
        assertTrue(exterior.getParentFile().mkdirs() || exterior.getParentFile().isDirectory());
        assertTrue(exterior.createNewFile());
        // 91 days is one day past the 90-day limit: 91 × 24 × 60 × 60 × 1000 = 7,862,400,000 ms.
        // The L suffix keeps the product a long, because an int would overflow past 2,147,483,647.
        assertTrue(exterior.setLastModified(System.currentTimeMillis() - 91L * 24 * 60 * 60 * 1000));
        File interior = new File(files.getVrCacheDir(app), "fresh.vr");
        assertTrue(interior.getParentFile().mkdirs() || interior.getParentFile().isDirectory());
        assertTrue(interior.createNewFile());

        // The expired file may be removed after init returns, so the test polls up to 100 × 50 ms,
        // about 5 s, for it to disappear.
        service.init(app);
        for (int i = 0; i < 100 && exterior.exists(); i++) {
            Thread.sleep(50);
        }
        assertFalse(exterior.exists());
        // The file created just now is inside the 90 days and must survive init.
        assertTrue(interior.exists());

        List<String> cleaned = new ArrayList<>();
        // The callback gets the path of each folder removed; the loop waits until two paths are
        // reported, for up to about 5 s.
        service.cleanCache(app, cleaned::add);
        for (int i = 0; i < 100 && cleaned.size() < 2; i++, Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(interior.exists());
        assertTrue(cleaned.contains(files.getVrCacheDir(app).getPath()));
    }

    /**
     * Without external storage both VR folders fall back to the app's shared download folder;
     * clearing the VR cache then leaves that folder, and the other downloads in it, alone.
     */
    @Test
    public void cleanCacheWithoutExternalStorageKeepsOtherDownloads() throws Exception {
        // Returning null from getExternalCacheDir simulates a device without external storage.
        Context noExternal = new ContextWrapper(app) {
            @Override
            public File getExternalCacheDir() {
                return null;
            }
        };
        VrPhotoFileController files = VrPhotoFileController.Builder.create().build();
        File shared = files.getVrCacheDir(noExternal);
        // Under that fallback both VR folders resolve to the same shared folder.
        assertEquals(shared, files.getCacheDir(noExternal));
        File download = new File(shared, "update.apk");
        assertTrue(shared.mkdirs() || shared.isDirectory());
        // createNewFile returns false if the file is left from an earlier run, so isFile covers
        // that case.
        assertTrue(download.createNewFile() || download.isFile());

        Common.getService(VrService.class).cleanCache(noExternal, null);
        CountDownLatch cleaned = new CountDownLatch(1);
        // Waits up to 5 s for the background thread to reach a task posted after cleanCache,
        // before the download is checked.
        com.torsavex.awesome.utils.concurrent.ThreadManager.postToBackgroundThread(cleaned::countDown);
        assertTrue(cleaned.await(5, TimeUnit.SECONDS));
        assertTrue(download.exists());
    }

    private static boolean hasFiles(File dir) {
        // File.list returns null when the path does not exist or is not a folder, and the null
        // check handles that.
        String[] names = dir.list();
        return names != null && names.length > 0;
    }
}
