package com.norlalia.store;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start on its host here (run by name, see README): prints the screen after the splash. */
@RunWith(RobolectricTestRunner.class)
public class AppStart extends StoreTest {
    @Test
    public void start() throws Exception {
        Activity shown = launch();
        // The condition never holds, so this waits as long as waitFor allows and lets the splash
        // hand over.
        waitFor(() -> false);
        System.out.println("Showing: " + shown.getClass().getName());
        for (String text : texts(shown)) System.out.println("  " + text);
    }
}
