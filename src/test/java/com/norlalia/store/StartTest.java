/*
 * Robolectric tests of the app's start: with no saved user type the app opens on MainActivity and
 * its five tabs, and after recreation the screen holds a single added fragment.
 */
package com.norlalia.store;

import android.app.Activity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.norlalia.store.activity.MainActivity;

import android.support.v4.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
        // After tapping the fifth tab, its text color is expected to differ from the first tab's.
        click(tabs.getChildAt(4));
        assertNotEquals(((RadioButton) tabs.getChildAt(0)).getCurrentTextColor(),
                ((RadioButton) tabs.getChildAt(4)).getCurrentTextColor());
    }

    @Test
    public void aRecreatedScreenShowsItsTabOnce() {
        // setup followed by recreate rebuilds the activity; if the tab's fragment were added
        // again, two fragments would count as added.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        int added = 0;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f != null && f.isAdded()) added++;
        }
        assertEquals(1, added);
    }
}
