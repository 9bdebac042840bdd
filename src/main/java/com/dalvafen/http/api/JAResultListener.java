package com.dalvafen.http.api;

import java.io.IOException;

/**
 * Answer of a cloud API call: code is the server's "code" (0 = success) or -1 when the request
 * failed (error says why); result is the reply parsed into the requested class. Called on a
 * background thread.
 */
public interface JAResultListener<T> {

    void onResultBack(int code, T result, IOException error);
}
