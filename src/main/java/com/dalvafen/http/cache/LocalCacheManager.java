package com.dalvafen.http.cache;

import android.util.Log;

import com.bravora.commonutils.helper.ApplicationHelper;
import com.dalvafen.http.cache.impl.StringCache;

import java.io.File;
import java.io.IOException;

/**
 * Small files cached under the app's cache dir ("local_cache/<type>/<dir>/<parts...>"): where a
 * cache file lives, and a writer built with the cache kind.
 */
public class LocalCacheManager {

    private static final String TAG = "LocalCacheManager";

    private final StringCache mCache;

    private LocalCacheManager(StringCache cache) {
        mCache = cache;
    }

    /**
     * The cache file named by parts (e.g. connect key, channel, "timezone") in dir (empty = none)
     * of the given cache type. Its parent directories are created; the file itself may not exist.
     */
    public static File getCacheFile(String dir, int type, String... parts) {
        File file = new File(ApplicationHelper.getInstance().getApplication().getCacheDir(), "local_cache/" + type);
        if (!dir.isEmpty()) {
            file = new File(file, dir);
        }
        for (String part : parts) {
            file = new File(file, part);
        }
        file.getParentFile().mkdirs();
        return file;
    }

    /**
     * Writes the source's content to the file at path. A write failure is logged.
     * type is the cache type the file was named with (see getCacheFile).
     */
    public void put(StringCache.StringSource source, String path, int type) {
        try {
            mCache.write(source, new File(path));
        } catch (IOException e) {
            Log.e(TAG, "cache write failed: " + path, e);
        }
    }

    public static class Builder {

        private StringCache mCache;

        /**
         * How long, in ms, an entry is meant to be kept. The files are read directly by their
         * users, not through this class, so nothing expires them and the value is not kept.
         */
        public Builder setMaxDuration(int maxDuration) {
            return this;
        }

        public Builder setCache(StringCache cache) {
            mCache = cache;
            return this;
        }

        public LocalCacheManager build() {
            return new LocalCacheManager(mCache);
        }
    }
}
