/*
 * Holds one process-wide config string in a static field, null until set.
 */
package com.qq.gdt.action.limit;

public class ActionConfig {

    private static String configValue;

    public static String getConfigValue() {
        return configValue;
    }

    public static void setConfigValue(String value) {
        configValue = value;
    }
}
