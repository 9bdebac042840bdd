package com.dalvafen.http.manager;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bravora.commonutils.helper.ApplicationHelper;
import com.bravora.commonutils.utils.JAGson;
import com.dalvafen.http.pojo.device.ThumbInfo;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The thumbnail records of device channels, one per connect key and channel. Kept in memory and
 * saved as JSON in the app's cache dir ("thumb_info.json"), so a record saved earlier is found
 * again after a restart.
 */
public class ThumbManager {

    private static final String TAG = "ThumbManager";
    private static final String FILE_NAME = "thumb_info.json";

    private static final ThumbManager sInstance = new ThumbManager();

    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "thumb-manager");
        thread.setDaemon(true);
        return thread;
    });
    // key + "_" + channel -> record, as read from mFile. mFile is in the current Application's
    // cache dir; when that changes (a new Application), the records are read again.
    private Map<String, ThumbInfo> mThumbs;
    private File mFile;

    public static ThumbManager getInstance() {
        return sInstance;
    }

    /**
     * Stores the record under its key and channel (replacing an older one) and saves the file.
     */
    public synchronized void putThumb(ThumbInfo thumbInfo) {
        loadIfNeeded().put(thumbInfo.getKey() + "_" + thumbInfo.getChannel(), thumbInfo);
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(mFile), StandardCharsets.UTF_8)) {
            JAGson.getInstance().toJson(mThumbs, writer);
        } catch (IOException e) {
            Log.e(TAG, "saving thumbnails failed", e);
        }
    }

    /**
     * The channel's record, or null when there is none.
     */
    public synchronized ThumbInfo getThumb(String key, int channel) {
        return loadIfNeeded().get(key + "_" + channel);
    }

    /**
     * Looks the record up in the background and hands it (or null) to callback on the main thread.
     */
    public void getThumb(final String key, final int channel, final OnThumbCallback callback) {
        mExecutor.execute(() -> {
            final ThumbInfo thumbInfo = getThumb(key, channel);
            new Handler(Looper.getMainLooper()).post(() -> callback.onThumb(thumbInfo));
        });
    }

    private Map<String, ThumbInfo> loadIfNeeded() {
        File file = new File(ApplicationHelper.getInstance().getApplication().getCacheDir(), FILE_NAME);
        if (!file.equals(mFile)) {
            mFile = file;
            mThumbs = new HashMap<>();
            if (file.exists()) {
                try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                    Map<String, ThumbInfo> saved = JAGson.getInstance().fromJson(reader, new TypeToken<Map<String, ThumbInfo>>() {}.getType());
                    if (saved != null) {
                        mThumbs.putAll(saved);
                    }
                } catch (IOException | RuntimeException e) {
                    Log.e(TAG, "reading thumbnails failed", e);
                }
            }
        }
        return mThumbs;
    }

    public interface OnThumbCallback {
        void onThumb(ThumbInfo thumbInfo);
    }
}
