package com.dalvafen.http.cache.impl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * A cache kind for text: writes a StringSource's content to a file as UTF-8.
 */
public class StringCache {

    /**
     * Writes the source's text to file (its directories are created), replacing what was there.
     */
    public void write(StringSource source, File file) throws IOException {
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(source.mContent.getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * A piece of text for a cache file (the file is named again to put, which writes it).
     */
    public static class StringSource {

        private final String mContent;

        public StringSource(File file, String content) {
            mContent = content;
        }
    }
}
