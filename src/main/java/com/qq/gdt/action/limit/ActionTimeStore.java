/*
 * Reads the limit flag and recorded action times from the private "action_limit" preferences; a
 * missing flag reads as false and a missing time as 0.
 */
package com.qq.gdt.action.limit;

import android.content.Context;

class ActionTimeStore {

    static boolean isLimitEnabled(Context context) {
        return context.getSharedPreferences("action_limit", Context.MODE_PRIVATE).getBoolean("limit_enabled", false);
    }

    /**
     * Every time getter shares this lookup, so an absent key yields 0 rather than an error.
     */
    private static long time(Context context, String key) {
        return context.getSharedPreferences("action_limit", Context.MODE_PRIVATE).getLong(key, 0);
    }

    /**
     * Stored in the same unit as the recorded times; the test writes one hour as 3600000.
     */
    static long getMinInterval(Context context) {
        return time(context, "min_interval");
    }

    static long getSessionLocalTime(Context context) {
        return time(context, "session_local_time");
    }

    static long getUserLocalTime(Context context) {
        return time(context, "user_local_time");
    }

    static long getSessionServerTime(Context context) {
        return time(context, "session_server_time");
    }

    static long getUserServerTime(Context context) {
        return time(context, "user_server_time");
    }
}
