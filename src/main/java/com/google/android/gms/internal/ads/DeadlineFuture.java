package com.google.android.gms.internal.ads;

import android.os.SystemClock;

import pending.PendingTask;
import timing.SystemTimeSource;
import timing.TimeSource;

/**
 * Composite class that maintains the state needed to keep track of deadlines.
 */
public final class DeadlineFuture {
    /**
     * The task whose deadline is tracked.
     */
    public final PendingTask future;
    /**
     * Timestamp when the deadline for {@link #future} expires.
     * <p>
     * Expressed in milliseconds since boot.
     */
    public final long deadlineMillis;
    public final TimeSource callback;

    public DeadlineFuture(PendingTask future, long delayMillis, TimeSource callback) {
        this.future = future;
        this.callback = callback;
        // the time source has to be the system one
        ((SystemTimeSource) callback).getClass();
        // The deadline uses time since boot, so wall-clock changes do not move it. For example,
        // 10000 ms since boot plus a delay of 500 gives 10500.
        this.deadlineMillis = SystemClock.elapsedRealtime() + delayMillis;
    }
}
