/*
 * Points WVCache's cache directory at a temporary folder holding one map.json. It then runs a map
 * reload, a 300 ms hold and a package update on a separate thread, once under each of two locks,
 * and each thread must end within 5 seconds. Afterwards the reloaded map must list the home
 * package.
 */
package com.torsavex.awesome.wvcache;

import static org.junit.Assert.assertTrue;

import com.torsavex.awesome.wvcache.remote.model.Package;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.util.concurrent.locks.ReentrantReadWriteLock;

@RunWith(RobolectricTestRunner.class)
public class PackageUtilTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * A map reload on the executor does not lock up with a package update, whether the update runs
     * under the class lock (as downloads and retries do) or under the write lock (as WVCache.init does).
     */
    @Test
    public void mapReloadAndPackageUpdateBothFinish() throws Exception {
        File cacheDir = folder.newFolder("wvcache");
        new File(cacheDir, "home").mkdirs();
        try (FileWriter map = new FileWriter(new File(cacheDir, "home/map.json"))) {
            map.write("{\"data\":{\"https://m.example.com/home/app.js\":\"home/app.js\"}}");
        }
        Field dir = WVCache.class.getDeclaredField("cacheDir");
        dir.setAccessible(true);
        // The field is static, so the target object passed is null.
        dir.set(null, cacheDir);

        assertTrue(finishes(() -> {
            synchronized (PackageUtil.class) {
                PackageUtil.reloadAllMapJsons();
                // Holding the lock for 300 ms gives the reload's executor work time to run while
                // this thread still owns the lock.
                pause();
                PackageUtil.updatePackages(new Package[0]);
            }
        }));
        ReentrantReadWriteLock lock = PackageManager.getInstance().getLock();
        assertTrue(finishes(() -> {
            lock.writeLock().lock();
            try {
                PackageUtil.reloadAllMapJsons();
                pause();
                PackageUtil.updatePackages(new Package[0]);
            } finally {
                lock.writeLock().unlock();
            }
        }));
        // Gives the executor's reload time to finish before the map is read.
        Thread.sleep(300);
        assertTrue(PackageManager.getResourceMap().containsKey("home"));
    }

    private static void pause() {
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static boolean finishes(Runnable job) throws InterruptedException {
        Thread thread = new Thread(job);
        // A thread that stays stuck is a daemon, so it cannot keep the test JVM alive.
        thread.setDaemon(true);
        thread.start();
        thread.join(5000);
        // join waits at most 5 s; a thread still alive after that counts as locked up.
        return !thread.isAlive();
    }
}
