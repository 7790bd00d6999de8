/*
 * A timestamp plus two nested parts: SoftBean with sysTime, lg and sl, and SystemBean with the
 * shown and default languages. The nested parts stay null until set, so readers must check soft
 * and system first.
 */
package com.dalritro.blap.module.login.bean;

public class Session {
    /**
     * Stays 0 unless set; Fixtures.storeSession doesn't set it.
     */
    private long timesTamp;
    private SoftBean soft;
    private SystemBean system;

    public long getTimesTamp() {
        return timesTamp;
    }

    public void setTimesTamp(long timesTamp) {
        this.timesTamp = timesTamp;
    }

    public SoftBean getSoft() {
        return soft;
    }

    public void setSoft(SoftBean soft) {
        this.soft = soft;
    }

    public SystemBean getSystem() {
        return system;
    }

    public void setSystem(SystemBean system) {
        this.system = system;
    }

    public static class SoftBean {
        /**
         * Kept as text and never parsed here; Fixtures writes it in yyyy-MM-dd HH:mm:ss form.
         */
        private String sysTime;
        private String lg;
        private String sl;

        public String getSysTime() {
            return sysTime;
        }

        public void setSysTime(String sysTime) {
            this.sysTime = sysTime;
        }

        public String getLg() {
            return lg;
        }

        public void setLg(String lg) {
            this.lg = lg;
        }

        public String getSl() {
            return sl;
        }

        public void setSl(String sl) {
            this.sl = sl;
        }
    }

    public static class SystemBean {
        /**
         * A comma-joined list of codes, e.g. en,zh-CN,de,ja, which YouRenSdkUtil.getLanguage
         * splits into four Language items.
         */
        private String showLanguage;
        /**
         * A single code, e.g. en.
         */
        private String defaultLanguage;

        public String getShowLanguage() {
            return showLanguage;
        }

        public void setShowLanguage(String showLanguage) {
            this.showLanguage = showLanguage;
        }

        public String getDefaultLanguage() {
            return defaultLanguage;
        }

        public void setDefaultLanguage(String defaultLanguage) {
            this.defaultLanguage = defaultLanguage;
        }
    }
}
