package com.bravora.commonutils.utils;

import com.bravora.commonutils.helper.ApplicationHelper;

import java.io.File;
import java.io.IOException;

/**
 * File helpers: the thumbnail cache directory and creating empty files.
 */
public class FileUtil {

    /**
     * The app's cache dir + "thumb/", created if missing; ends with "/".
     */
    public static String getCacheThumbDir() {
        File dir = new File(ApplicationHelper.getInstance().getApplication().getCacheDir(), "thumb");
        dir.mkdirs();
        return dir.getAbsolutePath() + "/";
    }

    /**
     * Creates the file (and its parent directories) if it does not exist yet; null if that fails.
     */
    public static File createFile(String path) {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }
}
