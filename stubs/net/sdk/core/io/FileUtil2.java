// Stand-in for the SDK core's file helper, written from its caller app.config.cache.ConfigStore, which keeps its
// config map in the file ".gcf" (and checks a marker file ".dddi") of the SDK's context: getFile names such a file,
// writeObject/readObject store and load a Serializable object there. Local work: the files sit in the app's private
// files directory; readObject gives null when the file is missing or unreadable, writeObject does nothing on failure.
package net.sdk.core.io;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public final class FileUtil2 {

    private FileUtil2() {
    }

    public static File getFile(Context context, String name) {
        return new File(context.getFilesDir(), name);
    }

    public static void writeObject(String path, Object object) {
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(new FileOutputStream(path));
            out.writeObject(object);
        } catch (Throwable ignored) {
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Throwable ignored) {
                }
            }
        }
    }

    public static Object readObject(String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(file));
            return in.readObject();
        } catch (Throwable e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Throwable ignored) {
                }
            }
        }
    }
}
