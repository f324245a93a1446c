/*
 * Tests whether a regex matches the whole device model; null never matches.
 */
package com.qq.gdt.action.limit;

import android.os.Build;

class ConfigMatcher {

    static boolean matches(String configValue) {
        return configValue != null && Build.MODEL.matches(configValue);
    }
}
