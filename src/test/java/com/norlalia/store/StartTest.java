package com.norlalia.store;

import android.app.Activity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.norlalia.store.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends StoreTest {
    @Test
    public void aNewUserLandsOnTheTabs() {
        Activity shown = launch();
        assertTrue(shown instanceof MainActivity);
        RadioGroup tabs = (RadioGroup) shown.findViewById(R.id.main_tabs);
        assertEquals(5, tabs.getChildCount());
        click(tabs.getChildAt(4));
        assertNotEquals(((RadioButton) tabs.getChildAt(0)).getCurrentTextColor(),
                ((RadioButton) tabs.getChildAt(4)).getCurrentTextColor());
    }
}
