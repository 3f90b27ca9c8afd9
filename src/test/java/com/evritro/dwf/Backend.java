package com.evritro.dwf;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evritro.dwf.base.Constant;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

/**
 * Test helper: runs the backend stand-in of stubs/ on a free port, fresh from its data file, and
 * points the app at it; waits on the main looper for the replies.
 */
public class Backend {

    private static Process process;

    public static void start() throws Exception {
        stop();
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "stubs/StubServer.java", String.valueOf(port)).redirectErrorStream(true).start();
        // The stand-in prints one line once it listens.
        new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
        Constant.Base_Url = "http://localhost:" + port + "/";
    }

    public static void stop() {
        if (process != null) {
            process.destroy();
        }
    }

    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(10);
        }
    }
}
