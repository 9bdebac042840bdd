package com.bravora.commonutils.utils.encryption;

import android.util.Base64;

/**
 * Encodes bytes as URL-safe Base64 without padding or line breaks, so the result can be part of a
 * file name.
 */
public class EncryptionUtil {

    public static byte[] encode(byte[] data) {
        return Base64.encode(data, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
