/*
 * Checks helpers in BoLoUtils: error reporting gated by the lg flag of the session, rounded
 * division, reading a file name from an attachment header, and finding the navigation bar view.
 */
package com.dalritro.blap.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.dalritro.blap.Fixtures;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BoLoUtilsTest {
    @Test
    public void errorLogReachesTheServerOnlyWhenLgIsOne() throws Exception {
        // A nanoTime suffix makes the marker unique, so log lines from other runs cannot match.
        String marker = "error-" + System.nanoTime();
        Fixtures.storeSession("0", "en", "en");
        // With lg "0" this report must never be sent, which is checked last with a shorter wait.
        BoLoUtils.submitErrorMsg(marker + "-off");
        Fixtures.storeSession("1", "en", "en");
        BoLoUtils.submitErrorMsg(marker);
        String log = Fixtures.awaitStubLog(marker, 10000);
        assertNotNull(log);
        // The upload names a file ending in -app.log and carries the IMEI as a parameter.
        assertTrue(log.contains("-app.log"));
        assertTrue(log.contains("imei=9DDDF85AFF0A87974"));
        assertNull(Fixtures.awaitStubLog(marker + "-off", 1000));
    }

    @Test
    public void divRoundsHalfUpAtTheScale() {
        // 2 divided by 3 at scale 2 rounds up to 0.67, and 10/4 = 2.5 at scale 0 rounds half up to
        // 3.
        assertEquals(0.67f, BoLoUtils.div(2, 3, 2), 0f);
        assertEquals(3f, BoLoUtils.div(10, 4, 0), 0f);
        try {
            BoLoUtils.div(1, 2, -1);
            throw new AssertionError("a negative scale is refused");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void attachmentFileNameIsWhatFollowsTheLastEquals() {
        // The name is taken from after the last equals sign, with the quotes and the trailing line
        // break removed.
        assertEquals("a.pdf", BoLoUtils.getAttachmentFileName("attachment; filename=\"a.pdf\"\r\n"));
        assertEquals("", BoLoUtils.getAttachmentFileName("attachment"));
        // The result is also empty when there is no equals sign or when the equals sign comes
        // first.
        assertEquals("", BoLoUtils.getAttachmentFileName("=a.pdf"));
    }

    @Test
    public void navigationBarIsFoundAmongTheDecorViewsChildren() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A plain activity has no view with the navigation bar background id, and adding such a
        // view to the decor view makes the check true.
        assertFalse(BoLoUtils.checkDeviceHasNavigationBar(activity));
        View bar = new View(activity);
        bar.setId(android.R.id.navigationBarBackground);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(bar);
        assertTrue(BoLoUtils.checkDeviceHasNavigationBar(activity));
    }
}
