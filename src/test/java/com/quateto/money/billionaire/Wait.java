package com.quateto.money.billionaire;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tests' one wait for background work (the stand-in server's answers, ad SDK threads, async tasks): idles the
 * main looper until the condition holds, with a ceiling of real time that a loaded machine does not reach.
 */
public final class Wait {
    static final Duration CEILING = Duration.ofSeconds(60);

    private Wait() {
    }

    public static void until(String what, BooleanSupplier done) throws InterruptedException {
        until(what, Duration.ZERO, done);
    }

    /** As {@link #until(String, BooleanSupplier)}, and moves the main looper's clock on by {@code step} each round. */
    public static void until(String what, Duration step, BooleanSupplier done) throws InterruptedException {
        long end = System.nanoTime() + CEILING.toNanos();
        while (!done.getAsBoolean()) {
            if (System.nanoTime() > end) {
                fail("waited " + CEILING.getSeconds() + " s for " + what);
            }
            Thread.sleep(10);
            if (step.isZero()) {
                shadowOf(Looper.getMainLooper()).idle();
            } else {
                shadowOf(Looper.getMainLooper()).idleFor(step);
            }
        }
    }
}
