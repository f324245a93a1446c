/*
 * Robolectric tests that seed the limit preferences and check the verdict of
 * ActionFrequencyChecker.
 */
package com.qq.gdt.action.limit;

import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;

import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class ActionFrequencyCheckerTest {

    private static final long HOUR = 3600000;

    /**
     * Sets both local times to now minus localAge and both server times to serverTime, with a
     * one-hour interval; commit writes them synchronously before the check.
     */
    private boolean allowed(boolean limitEnabled, long localAge, long serverTime) {
        long localTime = System.currentTimeMillis() - localAge;
        getApplication().getSharedPreferences("action_limit", 0).edit().putBoolean("limit_enabled", limitEnabled)
                .putLong("min_interval", HOUR).putLong("session_local_time", localTime).putLong("user_local_time", localTime)
                .putLong("session_server_time", serverTime).putLong("user_server_time", serverTime).commit();
        return ActionFrequencyChecker.isActionAllowed(getApplication());
    }

    @Test
    public void limitRefusesNewerRecordAndAllowsOlder() {
        // With network time unavailable, a record 1 second old is refused and one exactly an hour
        // old is allowed.
        ShadowSystemClock.setNetworkTimeAvailable(false);
        assertFalse(allowed(true, 1000, 0));
        assertTrue(allowed(true, HOUR, 0));
    }

    @Test
    public void clockSetBackFallsToServerTime() {
        ShadowSystemClock.advanceBy(Duration.ofHours(2));
        // A local record an hour in the future looks like a clock set back, so the hour-old server
        // time decides.
        long serverTime = ServerTime.getCurrentTime() - HOUR;
        assertTrue(allowed(true, -HOUR, serverTime));
    }

    @Test
    public void matchingConfigTurnsLimitOn() {
        assertTrue(allowed(false, 0, 0));
        // This regex matches the test device model, which turns the limit on even though the
        // stored flag is false.
        ActionConfig.setConfigValue("robo.*");
        assertFalse(allowed(false, 0, 0));
    }
}
