/*
 * Writes a session through YouRenPreferences, resets that class's static lg and sl caches by
 * reflection, and polls the folder named by the blap.stub.logs property for a file holding a
 * marker. storeSession needs the Robolectric application to be running, since it uses
 * DalriTroApplication.getInstance as its context.
 */
package com.dalritro.blap;

import com.dalritro.blap.app.DalriTroApplication;
import com.dalritro.blap.app.YouRenPreferences;
import com.dalritro.blap.module.login.bean.Session;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * What the tests share: a stored session, and the logs that the server's stand-in keeps.
 */
public class Fixtures {
    /**
     * Stores a session and empties YouRenPreferences' lg and sl caches, which outlive a test.
     */
    public static Session storeSession(String lg, String showLanguage, String defaultLanguage) throws Exception {
        Session session = new Session();
        Session.SoftBean soft = new Session.SoftBean();
        soft.setLg(lg);
        soft.setSl("2");
        soft.setSysTime("2026-12-16 08:00:00");
        session.setSoft(soft);
        Session.SystemBean system = new Session.SystemBean();
        system.setShowLanguage(showLanguage);
        system.setDefaultLanguage(defaultLanguage);
        session.setSystem(system);
        YouRenPreferences.storeSession(DalriTroApplication.getInstance(), session);
        // Runs after storing, so the next getLg or getSl reads this session rather than a cached
        // value.
        resetLgAndSl();
        return session;
    }

    public static void resetLgAndSl() throws Exception {
        for (String name : new String[]{"isGetLg", "isGetSl"}) {
            Field field = YouRenPreferences.class.getDeclaredField(name);
            field.setAccessible(true);
            // A null target works only for static fields, and a renamed field makes
            // getDeclaredField throw NoSuchFieldException.
            field.setBoolean(null, false);
        }
        YouRenPreferences.lg = null;
        YouRenPreferences.sl = null;
    }

    /**
     * The text of the log that the stand-in kept holding the marker, or null when none came
     * within the time.
     */
    public static String awaitStubLog(String marker, long millis) throws Exception {
        // Without the blap.stub.logs property, new File gets null and throws NullPointerException.
        File folder = new File(System.getProperty("blap.stub.logs"));
        long end = System.currentTimeMillis() + millis;
        // do-while scans at least once, so a wait of 0 ms still checks the folder one time.
        do {
            File[] logs = folder.listFiles();
            // listFiles gives null for a missing folder; it counts as empty, so the loop keeps
            // waiting.
            for (File log : logs == null ? new File[0] : logs) {
                String text = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
                if (text.contains(marker)) {
                    // The first matching file in listing order wins; its name and text are joined
                    // by a newline.
                    return log.getName() + "\n" + text;
                }
            }
            Thread.sleep(100);
        } while (System.currentTimeMillis() < end);
        return null;
    }
}
