package com.lorlafen.hcrzz3.mi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as Android would from the manifest: MyApplication, then MainActivity.
 * Run it with the README's start command, which prints the app's log.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
    @Test
    public void start() {
        // No assertions: this passes unless startup throws, and serves to print the start-up log.
        Robolectric.buildActivity(MainActivity.class).setup();
    }
}
