/*
 * Keeps a user id in a "user.cfg" file as "id,millis", with one copy under the internal "user"
 * directory and one under the storage "user" directory. Construction loads the id from the
 * internal copy first and falls back to the storage copy. Saving writes the same line to both
 * copies. Read and write failures are ignored, so a missing or unreadable file just leaves the id
 * unset.
 */
package com.oblalor.android.service;

import android.content.res.Configuration;
import android.text.TextUtils;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.SDCardUtil;
import com.torsavex.galaxy.common.base.Service;
import com.torsavex.galaxy.common.base.Singleton;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.RandomAccessFile;

public class UserIdentityService implements Service {

    private static final Singleton<UserIdentityService> instance = new Singleton<UserIdentityService>() {
        @Override
        protected UserIdentityService create() {
            return new UserIdentityService();
        }
    };

    /**
     * Reads the whole file using the platform default charset. Any failure, such as a missing
     * file, returns null.
     */
    private static String readFile(File dir) {
        byte[] buffer = null;
        try (RandomAccessFile f = new RandomAccessFile(dir, "r")) {
            buffer = new byte[(int) f.length()];
            f.readFully(buffer);
        } catch (Exception ignored) {
        }
        return buffer != null ? new String(buffer) : null;
    }

    /**
     * Replaces the whole file content, and any exception is ignored.
     */
    private static void writeFile(File file, String content) {
        try (FileWriter out = new FileWriter(file);
             BufferedWriter bufferedWriter = new BufferedWriter(out)) {
            if (file != null) {
                bufferedWriter.write(content);
            }
        } catch (Exception ignored) {
        }
    }

    private String userId;

    private String timestamp;

    private final Runnable refreshTask = this::reload;

    private UserIdentityService() {
        loadIdentity();
    }

    public static UserIdentityService getInstance() {
        return instance.get();
    }

    public String getUserId() {
        return userId;
    }

    private void reload() {
        saveUserIdentity();
    }

    private void saveUserIdentity() {
        // Builds the line in the form "userId,millis", for example "abc,12345".
        String cfg = userId + "," + System.currentTimeMillis();

        File internalDir = SDCardUtil.getInternalFile("user");
        File internalFile = new File(internalDir, "user.cfg");
        // The same line is written to both places, so either copy can restore the id.
        writeFile(internalFile, cfg);

        File storageDir = SDCardUtil.getStorageFile("user");
        File storageFile = new File(storageDir, "user.cfg");
        writeFile(storageFile, cfg);
    }

    private void loadIdentity() {
        // Nothing is read if an id is already held.
        if (!TextUtils.isEmpty(userId)) {
            return;
        }

        File internalDir = SDCardUtil.getInternalFile("user");
        loadFromDir(internalDir);

        // The storage copy is read only when the internal copy gives no id.
        if (TextUtils.isEmpty(userId)) {
            File storageDir = SDCardUtil.getStorageFile("user");
            loadFromDir(storageDir);
        }
    }

    private void loadFromDir(File dir) {
        File userFile = new File(dir, "user.cfg");
        try {
            if (dir != null && dir.exists()) {
                String cfg = readFile(userFile);
                if (!TextUtils.isEmpty(cfg)) {
                    // The first field becomes userId and the second timestamp, so "abc,12345"
                    // gives "abc" and "12345".
                    String[] split = cfg.split(",");
                    if (!EmptyUtil.isEmpty(split)) {
                        userId = split[0];
                        timestamp = split[1];
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onTrimMemory(int level) {

    }

}
