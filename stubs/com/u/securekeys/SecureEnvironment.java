package com.u.securekeys;

import android.content.Context;

/**
 * Stand-in for SecureKeys' SecureEnvironment, the store of the values that the app's build hid
 * (shader text, uniform names, GL constants). None of those values is known here, so this is an
 * empty key store: it holds no key, every string lookup gives null and every number 0.
 */
public final class SecureEnvironment {

    private SecureEnvironment() {
    }

    public static void initialize(Context context) {
    }

    public static String getString(String key) {
        return null;
    }

    public static long getLong(String key) {
        return 0;
    }
}
