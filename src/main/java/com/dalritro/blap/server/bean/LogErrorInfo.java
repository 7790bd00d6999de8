/*
 * Gathers what one error report carries: the device and app package, a version type, the server
 * and IM addresses, a release time, the throwable as text, and a nested PhoneMsg about the phone.
 * Every field is set through setters with no checks, and phoneMsg stays null until set. Renaming a
 * field such as deveiceId or version_type means renaming its getter and setter too.
 */
package com.dalritro.blap.server.bean;

public class LogErrorInfo {
    private String deveiceId;
    private String packageName;
    private String version_type;
    private String url;
    private String imUrl;
    private String releaseTime;
    /**
     * Held as a string, so the report keeps text rather than a live exception object.
     */
    private String throwable;
    private PhoneMsg phoneMsg;

    public String getDeveiceId() {
        return deveiceId;
    }

    public void setDeveiceId(String deveiceId) {
        this.deveiceId = deveiceId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getVersion_type() {
        return version_type;
    }

    public void setVersion_type(String version_type) {
        this.version_type = version_type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImUrl() {
        return imUrl;
    }

    public void setImUrl(String imUrl) {
        this.imUrl = imUrl;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public String getThrowable() {
        return throwable;
    }

    public void setThrowable(String throwable) {
        this.throwable = throwable;
    }

    public PhoneMsg getPhoneMsg() {
        return phoneMsg;
    }

    public void setPhoneMsg(PhoneMsg phoneMsg) {
        this.phoneMsg = phoneMsg;
    }

    public static class PhoneMsg {
        private String deviceProduct;
        private String romName;
        /**
         * True means foreground, the opposite sense of DalriTroApplication.isRunInBackground, so a
         * value taken from there must be negated.
         */
        private boolean inForeground;
        private String systemVersion;

        public String getDeviceProduct() {
            return deviceProduct;
        }

        public void setDeviceProduct(String deviceProduct) {
            this.deviceProduct = deviceProduct;
        }

        public String getRomName() {
            return romName;
        }

        public void setRomName(String romName) {
            this.romName = romName;
        }

        public boolean isInForeground() {
            return inForeground;
        }

        public void setInForeground(boolean inForeground) {
            this.inForeground = inForeground;
        }

        public String getSystemVersion() {
            return systemVersion;
        }

        public void setSystemVersion(String systemVersion) {
            this.systemVersion = systemVersion;
        }
    }
}
