package com.dalvafen.http.api;

import android.util.Log;

import com.bravora.commonutils.utils.JAGson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Client of the cloud API: sends JSON requests to the base address (a setting) on one background
 * thread, in the order they were made, and hands the parsed reply to the caller's listener.
 */
public class OpenAPIManager {

    private static final String TAG = "OpenAPIManager";
    private static final int TIMEOUT_MS = 10000;

    private static final OpenAPIManager sInstance = new OpenAPIManager();

    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "open-api");
        thread.setDaemon(true);
        return thread;
    });
    private final DeviceController mDeviceController = new DeviceController(this);
    private volatile String mBaseUrl;

    public static OpenAPIManager getInstance() {
        return sInstance;
    }

    /**
     * The server's address, e.g. "http://127.0.0.1:8090"; request paths are appended to it.
     */
    public void setBaseUrl(String baseUrl) {
        mBaseUrl = baseUrl;
    }

    public DeviceController getDeviceController() {
        return mDeviceController;
    }

    /**
     * Sends method + path with body as JSON (none when null) in the background. The listener (if
     * any) gets the reply's "code" and the reply parsed into responseClass (null class = body not
     * parsed), or -1 and the error when the request failed or the reply was not JSON.
     */
    <T> void request(final String method, final String path, final Object body, final Class<T> responseClass, final JAResultListener<T> listener) {
        mExecutor.execute(() -> {
            int code;
            T result = null;
            IOException error = null;
            try {
                JsonObject reply = send(method, path, body);
                code = reply.get("code").getAsInt();
                if (responseClass != null) {
                    result = JAGson.getInstance().fromJson(reply, responseClass);
                }
            } catch (IOException e) {
                error = e;
                code = -1;
            } catch (RuntimeException e) {
                // Not a JSON object with a numeric "code" (or not of responseClass's shape):
                // counted as a failed request.
                error = new IOException("bad reply to " + method + " " + path, e);
                code = -1;
            }
            if (error != null) {
                Log.e(TAG, method + " " + path + " failed", error);
            }
            if (listener != null) {
                listener.onResultBack(code, result, error);
            }
        });
    }

    private JsonObject send(String method, String path, Object body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(mBaseUrl + path).openConnection();
        try {
            connection.setRequestMethod(method);
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestProperty("Accept", "application/json");
            if (body != null) {
                byte[] bytes = JAGson.getInstance().toJson(body).getBytes(StandardCharsets.UTF_8);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(bytes);
                }
            }
            // A status other than 2xx makes getInputStream throw, which counts as a failure.
            try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(reader).getAsJsonObject();
            }
        } finally {
            connection.disconnect();
        }
    }
}
