package com.norlalia.store;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends StoreTest {
    @Test
    public void homeTab() throws Exception {
        Activity main = launch();
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("Android Smartphone X1"));
        System.out.println(texts(main.getWindow().getDecorView()));
        assertTrue(texts(main.getWindow().getDecorView()).contains("Android Smartphone X1"));
    }
}
