/*
 * Checks how storing a Session fills the values YouRenPreferences derives from it: a timestamp
 * taken at store time, the server system time, and the lg and sl flags. Fixtures builds and stores
 * the sessions. The lg and sl caches are reset before each test so values from one test cannot
 * carry into the next.
 */
package com.dalritro.blap.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dalritro.blap.Fixtures;
import com.dalritro.blap.module.login.bean.OssBean;
import com.dalritro.blap.module.login.bean.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void emptyCaches() throws Exception {
        Fixtures.resetLgAndSl();
    }

    @Test
    public void sessionIsStoredStampedAndRead() throws Exception {
        assertNull(YouRenPreferences.getSession(context));
        long before = System.currentTimeMillis();
        // Fixtures stores a session from an lg value, the list of shown languages and a default
        // language.
        Fixtures.storeSession("1", "en,de", "en");
        Session session = YouRenPreferences.getSession(context);
        assertEquals("en,de", session.getSystem().getShowLanguage());
        // The timestamp is taken when the session is stored, so it is at least the time read just
        // before.
        assertTrue(session.getTimesTamp() >= before);
        assertEquals(session.getTimesTamp(), YouRenPreferences.getTimesTamp());
        assertEquals("2026-12-16 08:00:00", YouRenPreferences.getSysTimes());
        assertEquals("1", YouRenPreferences.getLg());
        // sl reads "2" even though only lg was passed, so the fixture session supplies it.
        assertEquals("2", YouRenPreferences.getSl());

        // No OSS data is kept until storeOssBean is called.
        assertNull(YouRenPreferences.getOssBean());
        OssBean ossBean = new OssBean();
        ossBean.setOssKey("oss-key-1");
        YouRenPreferences.storeOssBean(ossBean);
        assertEquals("oss-key-1", YouRenPreferences.getOssBean().getOssKey());
    }

    @Test
    public void aNewSessionEmptiesTheTimeCaches() throws Exception {
        Session session = Fixtures.storeSession("1", "en", "en");
        // Reading the system time first fills its cache, so the next assert shows that storing a
        // new session replaces the cached value.
        YouRenPreferences.getSysTimes();
        session.getSoft().setSysTime("2026-12-17 09:00:00");
        YouRenPreferences.storeSession(context, session);
        assertEquals("2026-12-17 09:00:00", YouRenPreferences.getSysTimes());
        assertEquals(session.getTimesTamp(), YouRenPreferences.getTimesTamp());
    }

    @Test
    public void lgAndSlAreZeroUntilASessionSuppliesThem() throws Exception {
        assertEquals("0", YouRenPreferences.getLg());
        assertEquals("0", YouRenPreferences.getSl());
        Session session = new Session();
        session.setSoft(new Session.SoftBean());
        // A soft part without lg leaves lg at "0".
        YouRenPreferences.storeSession(context, session);
        assertEquals("0", YouRenPreferences.getLg());

        session.getSoft().setLg("1");
        session.getSoft().setSl("3");
        YouRenPreferences.storeSession(context, session);
        assertEquals("1", YouRenPreferences.getLg());
        assertEquals("3", YouRenPreferences.getSl());
        // Storing lg "0" later does not lower an lg that is already "1".
        session.getSoft().setLg("0");
        YouRenPreferences.storeSession(context, session);
        assertEquals("1", YouRenPreferences.getLg());
    }
}
