package jn.zhongaodianli;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stub.ZhongaoServer;

/**
 * Starts the server stand-in once for the whole run, pointing the zhongao.root setting at it
 * before the app reads it, and runs the main looper until results have arrived.
 */
public final class TestSupport {

    public static synchronized void startServer() throws Exception {
        if (System.getProperty("zhongao.root") == null) {
            System.setProperty("zhongao.root", ZhongaoServer.start(0).root());
        }
    }

    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the main looper");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /** Lets requests that should not change anything finish, then runs what they posted. */
    public static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }
}
