/* Stand-in for the IM cloud SDK (Easemob): replaces com.easemob.util.TimeInfo, a span of time in milliseconds. */
package com.easemob.util;

public class TimeInfo {
    private final long startTime;
    private final long endTime;

    public TimeInfo(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
