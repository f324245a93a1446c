/*
 * Reads the network-synced clock and reports it as unavailable when that read throws.
 */
package com.qq.gdt.action.limit;

import android.os.SystemClock;
import java.time.DateTimeException;

class ServerTime {

    /**
     * Probes by reading the clock once and discarding the value.
     */
    static boolean isAvailable() {
        try {
            getCurrentTime();
            return true;
        } catch (DateTimeException e) {
            return false;
        }
    }

    static long getCurrentTime() {
        return SystemClock.currentNetworkTimeClock().millis();
    }
}
