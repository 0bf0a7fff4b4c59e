/*
 * Builds a VersionPreference from the test application and an empty attribute set, with no screen
 * or preference hierarchy, and checks that its summary is the fixed version string.
 */
package com.gardarix.talk.Preferences;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VersionPreferenceTest {
    @Test
    public void summaryIsTheVersion() {
        VersionPreference preference = new VersionPreference(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().build());
        assertEquals("2.9.14", preference.getSummary());
    }
}
