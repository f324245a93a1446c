/*
 * Rate-limits an action: when limiting is enabled by stored flag or config match, it passes only
 * if the session and user timestamps are both at least the stored minimum interval old, by local
 * clock or else by server time.
 */
package com.qq.gdt.action.limit;

import android.content.Context;

public class ActionFrequencyChecker {

    public static boolean isActionAllowed(Context context) {

        // 未开启限制时直接放行
        if (ActionTimeStore.isLimitEnabled(context) || ConfigMatcher.matches(ActionConfig.getConfigValue())) {
            long minInterval = ActionTimeStore.getMinInterval(context);
            // Either clock alone can allow the action; server time is checked only when the local
            // check fails.
            if (hasCooldownPassed(minInterval, context) || hasWindowElapsed(minInterval, context)) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }


    //按本地时间判断距上次记录的两个时间是否都已超过最小间隔
    private static boolean hasCooldownPassed(long minInterval, Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        long timeElapsedBySession = currentTimeMillis - ActionTimeStore.getSessionLocalTime(context);
        long timeElapsedByUser = currentTimeMillis - ActionTimeStore.getUserLocalTime(context);
        // Example: with a 60000 ms interval, a session 70000 ms ago and a user 30000 ms ago, the
        // result is false.
        return timeElapsedBySession >= minInterval && timeElapsedByUser >= minInterval;
    }

    //按服务器时间判断距上次记录的两个时间是否都已超过最小间隔，时间无效时按0计算
    private static boolean hasWindowElapsed(long windowMillis, Context context) {
        // Without server time this check always fails.
        if (ServerTime.isAvailable()) {
            long now = ServerTime.getCurrentTime();
            // Both values stay 0 when a timestamp is not positive, so the check then fails unless
            // windowMillis is 0 or less.
            long timeElapsedBySession = 0;
            long timeElapsedByUser = 0;

            long lastSessionActionTime = ActionTimeStore.getSessionServerTime(context);
            if (now > 0 && lastSessionActionTime > 0) {
                timeElapsedBySession = now - lastSessionActionTime;
            }

            long lastUserActionTime = ActionTimeStore.getUserServerTime(context);
            if (now > 0 && lastUserActionTime > 0) {
                timeElapsedByUser = now - lastUserActionTime;
            }

            if (timeElapsedBySession >= windowMillis && timeElapsedByUser >= windowMillis) {
                return true;
            }
        }

        return false;
    }

}
