/*
 * Persists the app's login, session, language and per-robot settings in SharedPreferences, turning
 * beans into JSON and back with Gson. The robot message and robot info go through fastjson, and
 * the language tables go through org.json. Many getters serialize a blank bean as the default, so
 * a missing entry parses to an empty object rather than null. Static fields cache values taken
 * from the stored session; storeSession clears the time caches, but not the lg and sl caches.
 * storeUserInfo should run before saveRobotId and getRobotIds, whose key includes the stored user
 * id. storeRobotMsg and saveRobotInfo notify YRPushManager and RxBus only after they write.
 */
package com.dalritro.blap.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.dalritro.blap.module.common.bean.DeviceInfo;
import com.dalritro.blap.module.devicecontrol.bean.CameraStateBean;
import com.dalritro.blap.module.deviceinfor.bean.AppointmentTime;
import com.dalritro.blap.module.deviceinfor.bean.DeviceDataInfo;
import com.dalritro.blap.module.deviceinfor.bean.EditiMapData;
import com.dalritro.blap.module.deviceinfor.bean.FirmUpdate;
import com.dalritro.blap.module.deviceinfor.bean.RobotInfo;
import com.dalritro.blap.module.imsocket.YRPushManager;
import com.dalritro.blap.module.laser.bean.RegionBitmapBean;
import com.dalritro.blap.module.login.bean.Account;
import com.dalritro.blap.module.login.bean.DataInfoArry;
import com.dalritro.blap.module.login.bean.FunctionArry;
import com.dalritro.blap.module.login.bean.GoodFunDate;
import com.dalritro.blap.module.login.bean.Language;
import com.dalritro.blap.module.login.bean.OssBean;
import com.dalritro.blap.module.login.bean.Session;
import com.dalritro.blap.module.login.bean.User;
import com.dalritro.blap.module.main.bean.FaultNotificationInfo;
import com.dalritro.blap.server.bean.RobotMsg;
import com.dalritro.blap.sign.DES3edeHelper;
import com.dalritro.blap.utils.RxBus;
import com.dalritro.blap.utils.YRLog;
import com.dalritro.blap.utils.YouRenSdkUtil;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static android.content.Context.MODE_MULTI_PROCESS;
import static android.content.Context.MODE_PRIVATE;

/**
 * Static helpers over SharedPreferences. Most values live in a file named after their key
 * constant, but several files are shared by unrelated keys. Methods without a Context use
 * DalriTroApplication.getInstance(). Writes use apply, except putLanguageData, which uses commit.
 */
public class YouRenPreferences {
    public static final String PREFERENCE_APPID = "com_luofuer_luofuer_yrsdk_appid";
    public static final String IMAGE_QUALITY = "";//商品图
    /**
     * Query suffix in the OSS image-processing syntax that asks for a resize to width 256 and
     * height 256 when appended to an object URL.
     */
    public static final String PRODUCT_IMAGE = "?x-oss-process=image/resize,w_256,h_256";//商品列表
    public static final String PRODUCT_DETAIL_IMAGE = "";//商品详情

    /**
     * Not final. It is opened with MODE_MULTI_PROCESS in saveCameraHide and getCameraHide, so a
     * second process of the app can read the flag.
     */
    private static String PROCESS_CAMERA_HIDE = "com.luofuer.luofuerprocess_camera_hide";//摄像头进程读取摄像头任务是否被隐藏
    private static final String PREFERENCE_USER_ACCOUNT = "com_luofuer_luofuer_yrb_user_account";//用户账号
    private static final String PREFERENCE_USER_INFO = "com_luofuer_luofuer_yrb_userInfo";//用户信息
    private static final String PREFERENCE_USER_ID = "com_luofuer_luofuer_yrb_user_id";//用户ID
    private static final String PREFERENCE_IS_ACCEPT_AGREEMENT = "com_luofuer_luofuer_yrb_is_accept_agreement";//是否同意隐私协议
    private static final String PREFERENCE_IS_DESTROY_MAIN = "com_luofuer_luofuer_yrb_is_destroy_main";//是否销毁MainActivity
    private static final String PREFERENCE_SESSION = "com_luofuer_luofuer_dalritro_session";//会话信息
    /**
     * A key prefix, not a file name: the language code is appended and the entry is stored in the
     * "config" file by putLanguageData and getLanguageData.
     */
    private static final String PREFERENCE_LANGUAGE = "com.luofuer.luofuerlanguage_";//语言切换工具
    private static final String PREFERENCE_USER_LANGUAGE = "com_luofuer_luofuer_yrb_user_language";//保存用户选择的语言;
    private static final String PREFERENCE_USER_IS_SET_LANGUAGE = "com_luofuer_luofuer_yrb_user_isSetLanguage";//保存用户是否设置语言
    private static final String PREFERENCE_SYSTEM_LANGUAGE = "com_luofuer_luofuer_dalritro_system_language";//系统语言
    private static final String PREFERENCE_LANGUAGE_INDEX = "com_luofuer_luofuer_dalritro_language_index";//保存当前选择的语言
    /**
     * Cache for getSysTimes: the empty string means not loaded yet. storeSession resets it.
     */
    private static String INIT_SYS_TIME = "";
    /**
     * Cache for getTimesTamp: 0 means not loaded yet. storeSession resets it.
     */
    private static long INIT_TIME_STAMP = 0L;
    public static final String PREFERENCE_WORD_UPDATETIME = "com_luofuer_luofuer_yrb_word_update_time";//语言文件更新时间
    private static final String PREFERENCE_IS_LOGIN = "com_luofuer_luofuer_yrb_is_login";//是否登录
    private static final String PREFERENCE_IS_LOGIN_JAVA = "com_luofuer_luofuer_yrb_is_login_java";//是否启动JAVA
    private static final String PREFERENCE_IS_IN_UPDATE = "com_luofuer_luofuer_yrb_is_in_update";//是否正在更新中
    private static final String PREFERENCE_IS_LOGIN_IN_OTHER = "com_luofuer_luofuer_yrb_is_login_in_other";//是否在其他手机端登录
    private static final String PREFERENCE_ROBOTMSG = "com_luofuer_luofuer_robot_message";//机器人消息
    /**
     * File of cached device lists, one JSON entry per devicesId, used by saveRobotList and
     * getRobotList.
     */
    private static final String PREFERENCE_CACHE_LIST = "com_luofuer_luofuer_list";
    /**
     * Only the file is named by this constant; the entry inside uses the key
     * "ble_default_robot_deviceId".
     */
    private static final String PREFERENCE_DEFAULT_ROBOT_DEVICEID = "com_luofuer_luofuer_dalritro_default_robot_deviceId";//默认的机器人DeviceId
    private static final String PREFERENCE_ROBOTINFO = "com_luofuer_luofuer_robot_info";//机器人信息
    private static final String PREFERENCE_SELECT_AREA = "com_luofuer_luofuer_yr_select_area";//来自哪个国家
    private static final String PREFERENCE_IS_FIRST = "com_luofuer_luofuer_yr_is_first";//是否第一次进入APP
    private static final String PREFERENCE_SELECT_MATER = "com_luofuer_luofuer_mater";
    private static final String PREFERENCE_SELECT_GOOGLE = "com_luofuer_luofuer_google_token";
    /**
     * Per-device file: storeDeviceInfo writes one JSON entry per deviceId holding the LAN IP and
     * port.
     */
    private static final String ROBOT_DEVICE_INFO = "com_luofuer_luofuer_robot_device_info";//扫地机内网连接信息
    /**
     * Per-device file keyed by deviceId, holding serialized AppointmentTime beans.
     */
    private static final String ROBOT_APPOINTMENT_TIME = "com_luofuer_luofuer_dalritro_appointment_time";//保存扫地机的预约时间
    /**
     * Per-device file keyed by devicesId, holding serialized FaultNotificationInfo beans.
     */
    private static final String ROBOT_FAULT_NOTIFICATION = "com_luofuer_luofuer_ROBOT_FAULT_NOTIFICATION";//保存扫地机的故障上报
    /**
     * Per-device file keyed by deviceId, holding a raw state string.
     */
    private static final String ROBOT_FIRMWARE_UPDATE = "com_luofuer_luofuer_robot_firmware_update";//扫地机的固件更新
    public static final String REMEMBER_PHONE = "com_luofuer_luofuer_yr_phone";
    private static final String PREFERENCE_WIFI_PASSWORD = "com_luofuer_luofuer_yrb_wifi_password";//WI-FI账号信息
    private static final String PREFERENCE_CAMERA_STATE = "com_luofuer_luofuer_preference_camera_state";//摄像头
    private static final String PREFERENCE_UNREAD_COUNT = "com_luofuer_luofuer_unread_count";//消息推送开关
    private static final String PREFERENCE_DEVICE_FUNCTION = "com_luofuer_luofuer_dalritro_device_function";//设备的功能信息
    private static final String PREFERENCE_DEVICE_EDITI = "com_luofuer_luofuer_dalritro_device_editi";//编辑界面地图数据
    private static final String VERSION_UPDATE ="com_luofuer_luofuer_robot_version_update"; //版本更新数
    private static final String CAMERA_PASSWORD = "com_luofuer_luofuer_camera_password"; //摄像头密码查询
    /**
     * Per-device file of Base64 JPEG map snapshots, written by saveMapCacheBitmap.
     */
    private static final String MAP_VIEW_CACHE = "com_luofuer_luofuer_map_view_cache"; //地图Bitmap缓存
    private static final String LINK_TYPE = "com_luofuer_luofuer_link_type"; //连接方式

    /**
     * File of map rotation angles keyed by device id with the current lc appended.
     */
    private static final String MAP_VIEW_ANGLE = "com_luofuer_luofuer_MAP_VIEW_ANGLE";//保存地图旋转角度

    /**
     * Shared by several unrelated keys: firmwarename, modelname, firmwareUpdate,
     * peiWangDeviceType, deviceType and isGivePremiss.
     */
    private static String FIRMWARE_NAME = "com_luofuer_luofuer_firmware_name";//固件键值对

    /**
     * Stores the first-launch flag; getFirstMessage reads true until this has stored false.
     */
    public static void saveFirstMessage(Context context,boolean isFirst){
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCE_IS_FIRST,MODE_PRIVATE).edit();
        editor.putBoolean(PREFERENCE_IS_FIRST,isFirst);
        editor.apply();
    }
    /**
     * Written under the file's own name as key; getHasAppoint and saveHasAppoint keep a second
     * value, "appointdialog", in the same file.
     */
    public static void saveHas(Context context ,String mater){
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCE_SELECT_MATER, MODE_PRIVATE).edit();
        editor.putString(PREFERENCE_SELECT_MATER, mater);
        editor.apply();
    }
    public static String getHas(Context context){
        SharedPreferences mPrefs = context.getSharedPreferences(PREFERENCE_SELECT_MATER, MODE_PRIVATE);
        // "0" when nothing has been saved.
        return mPrefs.getString(PREFERENCE_SELECT_MATER,"0");
    }

    public static void saveHasAppoint(Context context ,String hasAppoint){
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCE_SELECT_MATER, MODE_PRIVATE).edit();
        editor.putString("appointdialog", hasAppoint);
        editor.apply();
    }
    public static String getHasAppoint(Context context){
        SharedPreferences mPrefs = context.getSharedPreferences(PREFERENCE_SELECT_MATER, MODE_PRIVATE);
        return mPrefs.getString("appointdialog","0");
    }


    /**
     * Keeps a single token, replaced on every call.
     */
    public static void saveGooleToken(Context context ,String token){
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCE_SELECT_GOOGLE, MODE_PRIVATE).edit();
        editor.putString(PREFERENCE_SELECT_GOOGLE, token);
        editor.apply();
    }
    public static String getGooleToken(Context context){
        SharedPreferences mPrefs = context.getSharedPreferences(PREFERENCE_SELECT_GOOGLE, MODE_PRIVATE);
        // Returns the literal "Android" until a token has been saved.
        return mPrefs.getString(PREFERENCE_SELECT_GOOGLE,"Android");
    }
    /**
     * Defaults to true, so a fresh install reports a first launch until saveFirstMessage(context,
     * false) runs.
     */
    public static boolean getFirstMessage(Context context ){
        SharedPreferences mPrefs = context.getSharedPreferences(PREFERENCE_IS_FIRST, MODE_PRIVATE);
        return mPrefs.getBoolean(PREFERENCE_IS_FIRST,true);
    }
    public static void saveSelectArea(Context context, String area) {
        SharedPreferences prefs = context.getSharedPreferences(PREFERENCE_SELECT_AREA, MODE_PRIVATE);
        // Blanks the static YouRenSdkUtil.BL_AREA on every call, whatever the new area is.
        YouRenSdkUtil.BL_AREA ="";
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PREFERENCE_SELECT_AREA, area);
        editor.apply();
    }

    public static String getSelectArea(Context context) {
        SharedPreferences mPrefs = context.getSharedPreferences(PREFERENCE_SELECT_AREA, MODE_PRIVATE);
        // "*" when no area has been chosen.
        return mPrefs.getString(PREFERENCE_SELECT_AREA, "*");
    }
        /**
         * Serializes the account with Gson, copies its account name into YouRenSdkUtil.ACCOUNT,
         * then encrypts the JSON before storing it. If encrypt throws, userAccount still holds the
         * plain JSON and that is what gets written; getAccount accepts such text through its
         * "account" branch.
         */
        public static void storeAccount(Context context, Account account) {
        Gson gson = new Gson();
        String userAccount = gson.toJson(account);
        YouRenSdkUtil.ACCOUNT = account.getAccount();
        try {
            userAccount = DES3edeHelper.encrypt(userAccount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFERENCE_USER_ACCOUNT, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PREFERENCE_USER_ACCOUNT, userAccount);
        editor.apply();
    }

    /**
     * Returns the stored account, or a blank one with empty account and password. Text containing
     * "account" is parsed as plain JSON. Text containing the literal "加密失败" yields the blank
     * default. Anything else is decrypted first, and a decrypt result equal to "解密失败" also yields
     * a blank account.
     */
    public static Account getAccount(Context context) {
        SharedPreferences mPrefs = context.getSharedPreferences(PREFERENCE_USER_ACCOUNT, MODE_PRIVATE);
        Gson gson = new Gson();
        Account account = new Account();
        account.setAccount("");
        account.setPassWord("");
        // The default is the Gson JSON of the blank account built above.
        String userAccount = mPrefs.getString(PREFERENCE_USER_ACCOUNT, gson.toJson(account));
        // Plain JSON needs no decryption, so this branch is left empty and the text falls through
        // to the parse at the end.
        if (userAccount.contains("account")) {
            //之前未加密数据
        } else {
            // The blank account object itself is returned here, not a parse of the stored text.
            if (userAccount.contains("加密失败")) {
                return account;
            } else {
                // A fresh helper is built from the bytes of YouRenSdkUtil.SIGNKEY for decryption,
                // whereas storeAccount calls the static encrypt.
                DES3edeHelper des3edeHelper = new DES3edeHelper(YouRenSdkUtil.SIGNKEY.getBytes());
                userAccount = des3edeHelper.decrypt(userAccount);
            }
        }
        // This check runs for both branches, so it also guards the result of the decrypt above.
        if (userAccount.equals("解密失败")) {
            Account blankAccount = new Account();
            blankAccount.setPassWord("");
            blankAccount.setAccount("");
            return blankAccount;
        }
        return gson.fromJson(userAccount, Account.class);
    }

    /**
     * Falls back to a User with an empty nickname and face image when nothing has been stored.
     */
    public static User getUserInfo(Context context) {
        SharedPreferences mPrefs = context.getSharedPreferences(PREFERENCE_USER_INFO, MODE_PRIVATE);
        Gson gson = new Gson();
        User user = new User();
        user.setNickName("");
        user.setFaceImg("");
        String userInfo = mPrefs.getString(PREFERENCE_USER_INFO, gson.toJson(user));
        return gson.fromJson(userInfo, User.class);
    }

    /**
     * Reads from the user-info file, where storeUserInfo writes the id next to the JSON. Returns
     * "" before any storeUserInfo, and saveRobotId and getRobotIds build their key from this
     * value.
     */
    public static String getUserId(Context context) {
        SharedPreferences mPrefs = context.getSharedPreferences(PREFERENCE_USER_INFO, MODE_PRIVATE);
        return mPrefs.getString(PREFERENCE_USER_ID, "");
    }

    /**
     * The JSON and the separate user id are written through one editor, so both change in the same
     * apply and getUserId stays in step with getUserInfo.
     */
    public static void storeUserInfo(Context context, User user) {
        Gson gson = new Gson();
        String userInfo = gson.toJson(user);
        SharedPreferences prefs = context.getSharedPreferences(PREFERENCE_USER_INFO, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PREFERENCE_USER_INFO, userInfo);
        editor.putString(PREFERENCE_USER_ID, user.getUserId());
        editor.apply();
    }

    /**
     * Clears only the account file; user info, session and login flags are left as they are.
     */
    public static void cleanAccount(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFERENCE_USER_ACCOUNT, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Writes the message, then refreshes YRPushManager and posts the bean on RxBus. apply updates
     * the in-memory preferences at once, so listeners that call getRobotMsg see the new value even
     * before the disk write ends.
     */
    public static void storeRobotMsg(Context context, RobotMsg robotMsg) {
        String robotMsgStr = JSON.toJSONString(robotMsg);
        SharedPreferences prefs = context.getSharedPreferences(PREFERENCE_ROBOTMSG, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PREFERENCE_ROBOTMSG, robotMsgStr);
        editor.apply();
        YRPushManager.getInstance().refreshRobotMsg();
        RxBus.get().post(robotMsg);
    }

    public static RobotMsg getRobotMsg(Context context) {
        SharedPreferences mPrefs = context.getSharedPreferences(PREFERENCE_ROBOTMSG, MODE_PRIVATE);
        RobotMsg robot = new RobotMsg();
        robot.setAppKey("");
        robot.setDeviceId("");
        Gson gson = new Gson();
        // The blank default is built with Gson but parsed with fastjson; both read the same JSON
        // text.
        String robotMsgStr = mPrefs.getString(PREFERENCE_ROBOTMSG, gson.toJson(robot));
        return JSON.parseObject(robotMsgStr, RobotMsg.class);
    }

    /**
     * Returns null when no session has been stored, because Gson gives null for empty input;
     * getSysTimes, getLg and getSl check for that.
     */
    public static Session getSession(Context context) {
        String sessionInfo = context.getSharedPreferences(PREFERENCE_SESSION, Context.MODE_PRIVATE).getString("my_session", "");
        Gson gson = new Gson();
        return gson.fromJson(sessionInfo, Session.class);
    }

    /**
     * Stamps the current time in milliseconds onto the caller's Session object before saving, so
     * getTimesTamp later returns the moment of this store. The time caches are reset first so the
     * next getTimesTamp and getSysTimes reread the new session.
     */
    public static void storeSession(Context context, Session loginSession) {
        INIT_SYS_TIME = "";
        INIT_TIME_STAMP = 0;
        loginSession.setTimesTamp(System.currentTimeMillis());
        Gson gson = new Gson();
        String sessionInfo = gson.toJson(loginSession);
        SharedPreferences prefs = context.getSharedPreferences(PREFERENCE_SESSION, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("my_session", sessionInfo);
        editor.apply();
    }

    /**
     * Reads the stored session's timestamp once and keeps it in INIT_TIME_STAMP. A stored
     * timestamp of 0 leaves the cache looking empty, so the session is read again on the next
     * call.
     */
    public static long getTimesTamp() {
        if (INIT_TIME_STAMP == 0L) {
            String sessionInfo = DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_SESSION, Context.MODE_PRIVATE).getString("my_session", "");
            Gson gson = new Gson();
            Session loginSession = gson.fromJson(sessionInfo, Session.class);
            INIT_TIME_STAMP = loginSession.getTimesTamp();
        }
        return INIT_TIME_STAMP;
    }

    /**
     * Loads sysTime from the stored session's soft part on first use. If the session, its soft
     * part or sysTime is missing or empty, the cache stays "" and the next call tries again.
     */
    public static String getSysTimes() {
        if (INIT_SYS_TIME.equals("")) {
            Context context = DalriTroApplication.getInstance();
            Session session = getSession(context);
            if (session != null && session.getSoft() != null && !TextUtils.isEmpty(session.getSoft().getSysTime())) {
                INIT_SYS_TIME = session.getSoft().getSysTime();
            }
        }
        return INIT_SYS_TIME;
    }

    /**
     * Stores the whole Language bean as Gson JSON; getLanguage reads it back.
     */
    public static void storeLanguage(Context context, Language language) {
        Gson gson = new Gson();
        String userLanguage = gson.toJson(language);
        SharedPreferences prefs = context.getSharedPreferences(PREFERENCE_USER_LANGUAGE, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PREFERENCE_USER_LANGUAGE, userLanguage);
        editor.apply();
    }

    /**
     * When nothing was saved, the returned Language carries the sentinel code "meiyoushezhi",
     * which callers can compare against to tell that no language was chosen.
     */
    public static Language getLanguage(Context context) {
        SharedPreferences mPrefs = context.getSharedPreferences(PREFERENCE_USER_LANGUAGE, MODE_PRIVATE);
        Gson gson = new Gson();
        Language language = new Language();
        language.setLanguageCode("meiyoushezhi");
        String userLanguage = mPrefs.getString(PREFERENCE_USER_LANGUAGE, gson.toJson(language));
        Language savedLanguage = gson.fromJson(userLanguage, Language.class);
        YRLog.e("取出保存的语言标识", savedLanguage.getLanguageCode());
        return savedLanguage;
    }

    /**
     * Shares its file with saveIsNowSetLanguage, which uses the separate key "isNowSetlanguage".
     */
    public static void saveIsSetLanguage(Context context, boolean isSetLanguage) {
        SharedPreferences prefs = context.getSharedPreferences(PREFERENCE_USER_IS_SET_LANGUAGE, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(PREFERENCE_USER_IS_SET_LANGUAGE, isSetLanguage);
        editor.apply();
    }

    /**
     * false until saveIsSetLanguage has stored true.
     */
    public static boolean getIsSetLanguage(Context context) {
        SharedPreferences mPrefs = context.getSharedPreferences(PREFERENCE_USER_IS_SET_LANGUAGE, MODE_PRIVATE);
        return mPrefs.getBoolean(PREFERENCE_USER_IS_SET_LANGUAGE, false);
    }

    /**
     * Same file as saveIsSetLanguage but a separate key, so the two flags are independent.
     */
    public static void saveIsNowSetLanguage(Context context, boolean isSetLanguage) {
        SharedPreferences prefs = context.getSharedPreferences(PREFERENCE_USER_IS_SET_LANGUAGE, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("isNowSetlanguage", isSetLanguage);
        editor.apply();
    }

    public static boolean getIsNowSetLanguage(Context context) {
        SharedPreferences mPrefs = context.getSharedPreferences(PREFERENCE_USER_IS_SET_LANGUAGE, MODE_PRIVATE);
        return mPrefs.getBoolean("isNowSetlanguage", false);
    }

    /**
     * Opened with MODE_MULTI_PROCESS, like getCurrentLanguage, so other processes of the app read
     * the same current language.
     */
    public static void saveCurrentLanguage(String systemLanguage) {
        YRLog.e("保存的语言标识currentLanguage=", systemLanguage);
        SharedPreferences prefs = DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_LANGUAGE_INDEX, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("currentLanguage", systemLanguage);
        editor.apply();
    }

    public static String getCurrentLanguage() {
        SharedPreferences mPrefs = DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_LANGUAGE_INDEX, Context.MODE_MULTI_PROCESS);
        // "en" when no language has been saved.
        return mPrefs.getString("currentLanguage", "en");
    }

    /**
     * Kept in its own file under "system_Language"; it is separate from the current language saved
     * by saveCurrentLanguage.
     */
    public static void saveSystemLanguage(String systemLanguage) {
        SharedPreferences prefs = DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_SYSTEM_LANGUAGE, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("system_Language", systemLanguage);
        editor.apply();
    }

    public static String getSystemLanguage() {
        SharedPreferences mPrefs = DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_SYSTEM_LANGUAGE, MODE_PRIVATE);
        // "" until saveSystemLanguage has run.
        String systemLanguage = mPrefs.getString("system_Language", "");
        YRLog.e("获取到的系统语言systemLanguage=", systemLanguage + "");
        return systemLanguage;
    }

    /**
     * Also mirrors the flag into DalriTroApplication.mIsLogin so in-memory reads agree with the
     * stored value.
     */
    public static void saveIsLogin(Context context, boolean isLogin) {
        SharedPreferences prefs = context.getSharedPreferences(PREFERENCE_IS_LOGIN, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(PREFERENCE_IS_LOGIN, isLogin);
        editor.apply();
        DalriTroApplication.mIsLogin = isLogin;
    }

    /**
     * Reads the stored flag only; saveIsLogin also updates DalriTroApplication.mIsLogin.
     */
    public static boolean getIsLogin(Context context) {
        SharedPreferences mPrefs = context.getSharedPreferences(PREFERENCE_IS_LOGIN, MODE_PRIVATE);
        return mPrefs.getBoolean(PREFERENCE_IS_LOGIN, false);
    }

    /**
     * Stored in its own file, apart from the flag kept by saveIsLogin.
     */
    public static void saveIsLoginJava(Context context, boolean isLogin) {
        SharedPreferences prefs = context.getSharedPreferences(PREFERENCE_IS_LOGIN_JAVA, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(PREFERENCE_IS_LOGIN_JAVA, isLogin);
        editor.apply();
    }

    public static boolean getIsLoginJava(Context context) {
        SharedPreferences mPrefs = context.getSharedPreferences(PREFERENCE_IS_LOGIN_JAVA, MODE_PRIVATE);
        return mPrefs.getBoolean(PREFERENCE_IS_LOGIN_JAVA, false);
    }

    /**
     * getIsLogInUpdate is the matching reader of this flag.
     */
    public static void saveIsInUpdate(Context context, boolean isInUpdate) {
        SharedPreferences prefs = context.getSharedPreferences(PREFERENCE_IS_IN_UPDATE, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(PREFERENCE_IS_IN_UPDATE, isInUpdate);
        editor.apply();
    }

    /**
     * Reads the flag written by saveIsInUpdate; false by default.
     */
    public static boolean getIsLogInUpdate(Context context) {
        SharedPreferences mPrefs = context.getSharedPreferences(PREFERENCE_IS_IN_UPDATE, MODE_PRIVATE);
        return mPrefs.getBoolean(PREFERENCE_IS_IN_UPDATE, false);
    }

    /**
     * false until saveIsDestroyMain has stored true.
     */
    public static void saveIsDestroyMain(Context context, boolean isDestroy) {
        SharedPreferences prefs = context.getSharedPreferences(PREFERENCE_IS_DESTROY_MAIN, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(PREFERENCE_IS_DESTROY_MAIN, isDestroy);
        editor.apply();
    }

    public static boolean getIsDestroyMain(Context context) {
        SharedPreferences mPrefs = context.getSharedPreferences(PREFERENCE_IS_DESTROY_MAIN, MODE_PRIVATE);
        return mPrefs.getBoolean(PREFERENCE_IS_DESTROY_MAIN, false);
    }

    /**
     * Stored in the session file beside "my_session" and "my_oss_wifi", not in a file of its own.
     */
    public static void saveImei(Context context, String imei) {
        SharedPreferences prefs = context.getSharedPreferences(PREFERENCE_SESSION, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("ble_imei", imei);
        editor.apply();
    }

    public static String getImei(Context context) {
        SharedPreferences mPrefs = context.getSharedPreferences(PREFERENCE_SESSION, MODE_PRIVATE);
        // Returns a fixed default string when no value has been saved.
        return mPrefs.getString("ble_imei", "9DDDF85AFF0A87974");
    }

    /**
     * A single default device id, replaced on every call; "" until one is saved.
     */
    public static void saveDefaultRobotDeviceId(Context context, String robotDeviceId) {
        SharedPreferences prefs = context.getSharedPreferences(PREFERENCE_DEFAULT_ROBOT_DEVICEID, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("ble_default_robot_deviceId", robotDeviceId);
        editor.apply();
    }

    public static String getDefaultRobotDeviceId(Context context) {
        SharedPreferences mPrefs = context.getSharedPreferences(PREFERENCE_DEFAULT_ROBOT_DEVICEID, MODE_PRIVATE);
        return mPrefs.getString("ble_default_robot_deviceId", "");
    }

    /**
     * The flag is stored under the key "login_in_other", not under the file name.
     */
    public static void saveIsLoginInOther(Context context, boolean isLoginInOther) {
        SharedPreferences prefs = context.getSharedPreferences(PREFERENCE_IS_LOGIN_IN_OTHER, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("login_in_other", isLoginInOther);
        editor.apply();
    }

    public static boolean getIsLoginInOther(Context context) {
        SharedPreferences mPrefs = context.getSharedPreferences(PREFERENCE_IS_LOGIN_IN_OTHER, MODE_PRIVATE);
        return mPrefs.getBoolean("login_in_other", false);
    }

    /**
     * One entry per devicesId; returns null for a device with no stored notification, because the
     * default is an empty string.
     */
    public static FaultNotificationInfo getRobotFaultNotification(Context context, String devicesId) {
        SharedPreferences mPrefs = context.getSharedPreferences(ROBOT_FAULT_NOTIFICATION, MODE_PRIVATE);
        Gson gson = new Gson();
        String robotNotification = mPrefs.getString(devicesId, "");
        return gson.fromJson(robotNotification, FaultNotificationInfo.class);
    }

    /**
     * Replaces any earlier notification stored for the same devicesId.
     */
    public static void setRobotFaultNotification(Context context, FaultNotificationInfo faultNotificationInfo, String devicesId) {
        Gson gson = new Gson();
        String faultNotificationStr = gson.toJson(faultNotificationInfo);
        SharedPreferences prefs = context.getSharedPreferences(ROBOT_FAULT_NOTIFICATION, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(devicesId, faultNotificationStr);
        editor.apply();
    }

    /**
     * Returns null for a device with no stored appointment, as the default is an empty string.
     */
    public static AppointmentTime getAppointmentTime(Context context, String deviceId) {
        SharedPreferences mPrefs = context.getSharedPreferences(ROBOT_APPOINTMENT_TIME, MODE_PRIVATE);
        Gson gson = new Gson();
        String appointmentTime = mPrefs.getString(deviceId, "");
        return gson.fromJson(appointmentTime, AppointmentTime.class);
    }

    /**
     * One JSON entry per deviceId, replaced on each save.
     */
    public static void setAppointmentTime(Context context, AppointmentTime appointmentTime, String deviceId) {
        Gson gson = new Gson();
        String appointmentTimeStr = gson.toJson(appointmentTime);
        SharedPreferences prefs = context.getSharedPreferences(ROBOT_APPOINTMENT_TIME, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(deviceId, appointmentTimeStr);
        editor.apply();
    }

    /**
     * 记录扫地机内网ip和端口号
     */
    public static void storeDeviceInfo(Context context, String ip, String port, String deviceId) {
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setDeviceIp(ip);
        deviceInfo.setDevicePort(port);
        Gson gson = new Gson();
        String deviceInfoStr = gson.toJson(deviceInfo);
        YRLog.e("保存机器内网IP和端口号", deviceInfoStr);
        SharedPreferences prefs = context.getSharedPreferences(ROBOT_DEVICE_INFO, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(deviceId, deviceInfoStr);
        editor.apply();
    }

    /**
     * Never null for a missing device: the default is a DeviceInfo with empty IP and port, so
     * callers can test for empty strings instead.
     */
    public static DeviceInfo getDeviceInfo(Context context, String deviceId) {
        SharedPreferences mPrefs = context.getSharedPreferences(ROBOT_DEVICE_INFO, MODE_PRIVATE);
        Gson gson = new Gson();
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setDeviceIp("");
        deviceInfo.setDevicePort("");
        String deviceInfoStr = mPrefs.getString(deviceId, gson.toJson(deviceInfo));
        YRLog.e("取出机器内网IP和端口号", deviceInfoStr);
        return gson.fromJson(deviceInfoStr, DeviceInfo.class);
    }

    /**
     * Stores a raw state string per deviceId; getFirmwareUpdate gives "" for a device with none.
     */
    public static void setFirmwareUpdate(Context context, String deviceId, String state) {
        SharedPreferences prefs = context.getSharedPreferences(ROBOT_FIRMWARE_UPDATE, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(deviceId, state);
        editor.apply();
    }

    public static String getFirmwareUpdate(Context context, String deviceId) {
        SharedPreferences mPrefs = context.getSharedPreferences(ROBOT_FIRMWARE_UPDATE, MODE_PRIVATE);
        return mPrefs.getString(deviceId, "");
    }

    /**
     * A single value under "systemversion"; getVersion returns "" until it is set.
     */
    public static void storeVersion(String systemversion) {
        SharedPreferences prefs = DalriTroApplication.getInstance().getSharedPreferences(VERSION_UPDATE, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("systemversion", systemversion);
        editor.apply();
    }

    public static String getVersion() {
        SharedPreferences mPrefs = DalriTroApplication.getInstance().getSharedPreferences(VERSION_UPDATE, MODE_PRIVATE);

        return mPrefs.getString("systemversion", "");
    }

    /**
     * A boolean per deviceId in the agreement file, which also holds the two publish-time strings.
     */
    public static void saveIsAcceptAgreement(Context context, String deviceId, boolean have) {
        SharedPreferences prefs = context.getSharedPreferences(PREFERENCE_IS_ACCEPT_AGREEMENT, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(deviceId, have);
        editor.apply();
    }

    /**
     * false for any device with no stored acceptance.
     */
    public static boolean getIsIsAcceptAgreement(Context context, String deviceId) {
        SharedPreferences mPrefs = context.getSharedPreferences(PREFERENCE_IS_ACCEPT_AGREEMENT, MODE_PRIVATE);
        return mPrefs.getBoolean(deviceId, false);
    }

    /**
     * The file name is the camera-state constant with code appended, so each code gets its own
     * file holding deviceId, model, audio and definition. A later save with the same code
     * overwrites all four values.
     */
    public static void saveCameraState(Context context, String deviceId, String code, int cameraModel, boolean isAudioTrack, int definition) {
        SharedPreferences prefs = context.getSharedPreferences(PREFERENCE_CAMERA_STATE + code, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("deviceId", deviceId);
        // A model of 4 is stored as 0, so getCameraState returns 0 for it; any other value is
        // stored unchanged.
        if(cameraModel == 4){
            cameraModel = 0;
        }
        editor.putInt("cameraModel", cameraModel);
        editor.putBoolean("isAudioTrack", isAudioTrack);
        editor.putInt("definition", definition);
        editor.apply();
    }

    /**
     * Builds the bean from the file for this code. An unsaved code gives an empty deviceId, model
     * 0, audio off and definition -1.
     */
    public static CameraStateBean getCameraState(Context context, String code) {
        SharedPreferences mPrefs = context.getSharedPreferences(PREFERENCE_CAMERA_STATE + code, MODE_PRIVATE);
        CameraStateBean cameraStateBean = new CameraStateBean();
        cameraStateBean.setDeviceId(mPrefs.getString("deviceId", ""));
        cameraStateBean.setCameraModel(mPrefs.getInt("cameraModel", 0));
        cameraStateBean.setAudioTrack(mPrefs.getBoolean("isAudioTrack", false));
        cameraStateBean.setDefinition(mPrefs.getInt("definition", -1));
        return cameraStateBean;
    }

    /**
     * Keeps a most-recent-first list of at most six ids for the current user. Moving "c" in
     * "a,b,c,d,e,f" gives "c,a,b,d,e,f". Adding "g" to "a,b,c,d,e,f" gives "g,a,b,c,d,e,f", and
     * the loop below keeps only the first six, dropping "f".
     */
    public static void saveRobotId(Context context, String robotId) {
        SharedPreferences prefs = context.getSharedPreferences(PREFERENCE_ROBOTMSG, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Read before building the new value so the existing order can be merged in.
        String list = getRobotIds(context);
        YRLog.e("将要保存的robotId=", robotId);
        String allRobots = "";
        // With an empty list the new id is stored on its own.
        if (!list.equals("")) {
            // Ids are matched whole, between commas, so an id inside a longer one is not a match.
            if (("," + list + ",").contains("," + robotId + ",")) {
                // 先从旧列表中去掉该robotId，再放到最前面
                allRobots = ("," + list + ",").replace("," + robotId + ",", ",");
                // allRobots keeps a comma at each end, so this yields "x,a,b," (or "x," if the old
                // list held only this id). String.split drops trailing empty strings.
                robotId = robotId + allRobots;
            } else {
                // An id not yet in the list is put at the front of the old list.
                robotId = robotId + "," + list;
            }
        }
        List<String> robotsList = Arrays.asList(robotId.split(","));
        String robotIdStr = "";
        // Joins the parts with commas. The i == 5 branch appends the sixth item and then leaves
        // the loop, which caps the list at indices 0 to 5.
        for (int i = 0; i < robotsList.size(); i++) {
            YRLog.e("处理后的111 list.get(i)=", robotsList.get(i));
            if (i == 0) {
                robotIdStr = robotsList.get(0);
            } else if (i == 5) {
                robotIdStr = robotIdStr + "," + robotsList.get(i);
                break;
            } else {
                robotIdStr = robotIdStr + "," + robotsList.get(i);
                YRLog.e("处理后的的111robotIdStr=" , robotIdStr);
            }

        }
        YRLog.e("处理后的的robotIdStr=" , robotIdStr);
        // The key is a fixed prefix plus getUserId, so each user keeps a separate list in the
        // robot-message file. Before storeUserInfo has run, the key is the prefix alone.
        editor.putString("4245a0cb7d784862bb5998692e466797" + getUserId(context), robotIdStr);
        editor.apply();
    }

    /**
     * Returns the comma-separated ids for the current user, or "" when none are saved.
     */
    public static String getRobotIds(Context context) {
        SharedPreferences mPrefs = context.getSharedPreferences(PREFERENCE_ROBOTMSG, MODE_PRIVATE);
        String robotId = mPrefs.getString("4245a0cb7d784862bb5998692e466797" + getUserId(context), "");
        YRLog.e("取出保存的robotIds=", robotId);
        return robotId;
    }

    /**
     * Set to true once lg has been read from a session with a non-null value; together with an
     * empty check on lg, it decides whether getLg reads the session again.
     */
    private static boolean isGetLg = false;
    private static boolean isGetSl = false;
    /**
     * Public caches filled from the session's soft part; "0" is put in them when the session has
     * no value.
     */
    public static String lg = null;
    public static String sl = null;

    /**
     * Reads lg from the stored session until a non-null value has been found. The "0" fallback
     * does not set isGetLg, so later calls keep retrying. An empty string from the session sets
     * the flag, but TextUtils.isEmpty still triggers a reread on each call.
     */
    public static String getLg() {
        if (!isGetLg || TextUtils.isEmpty(lg)) {
            Context context = DalriTroApplication.getInstance();
            Session session = getSession(context);
            if (session != null && session.getSoft() != null && session.getSoft().getLg() != null) {
                isGetLg = true;
                lg = session.getSoft().getLg();
            } else {
                lg = "0";
            }
        }
        return lg;
    }

    /**
     * Works the same way as getLg, but for the sl value and its own flag.
     */
    public static String getSl() {
        if (!isGetSl || TextUtils.isEmpty(sl)) {
            Context context = DalriTroApplication.getInstance();
            Session session = getSession(context);
            if (session != null && session.getSoft() != null && session.getSoft().getSl() != null) {
                isGetSl = true;
                sl = session.getSoft().getSl();
            } else {
                sl = "0";
            }
        }
        return sl;
    }

    /**
     * Wraps the list in a FunctionArry so Gson serializes one object, stored under deviceId.
     */
    public static void saveDeviceFunction(List<GoodFunDate> goodFunDateList, String deviceId) {
        FunctionArry arry = new FunctionArry();
        arry.setGoodFunDateList(goodFunDateList);
        Gson gson = new Gson();
        String deviceFunctionStr = gson.toJson(arry);
        YRLog.e("保存设备配置的功能", deviceFunctionStr);
        SharedPreferences prefs = DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_DEVICE_FUNCTION, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(deviceId, deviceFunctionStr);
        editor.apply();
    }

    /**
     * For an unknown deviceId the default is the JSON of an empty FunctionArry, so the result is
     * an empty list rather than an error.
     */
    public static List<GoodFunDate> getDeviceFunction(String deviceId) {
        SharedPreferences mPrefs = DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_DEVICE_FUNCTION, MODE_PRIVATE);
        List<GoodFunDate> list = new ArrayList<>();
        Gson gson = new Gson();
        FunctionArry arry = new FunctionArry();
        arry.setGoodFunDateList(list);
        String deviceFunctionStr = mPrefs.getString(deviceId, gson.toJson(arry));
        YRLog.e("取出设备配置的功能", deviceFunctionStr);
        FunctionArry savedArry = gson.fromJson(deviceFunctionStr, FunctionArry.class);
        return savedArry.getGoodFunDateList();
    }

    public static String getFirmwareName(){
        SharedPreferences mPrefs = DalriTroApplication.getInstance().getSharedPreferences(FIRMWARE_NAME, MODE_PRIVATE);
        // "*" until saveFirmwareName has run.
        return mPrefs.getString("firmwarename", "*");
    }

    public static void saveFirmwareName(String firmwareName) {
        SharedPreferences prefs = DalriTroApplication.getInstance().getSharedPreferences(FIRMWARE_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("firmwarename", firmwareName);
        editor.apply();
    }

    public static String getModelName(){
        SharedPreferences mPrefs = DalriTroApplication.getInstance().getSharedPreferences(FIRMWARE_NAME, MODE_PRIVATE);
        // "*" until saveModelName has run; the value is kept in the firmware-name file.
        return mPrefs.getString("modelname", "*");
    }

    public static void saveModelName(String modelName) {
        SharedPreferences prefs = DalriTroApplication.getInstance().getSharedPreferences(FIRMWARE_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("modelname", modelName);
        editor.apply();
    }

    /**
     * One FirmUpdate for the whole app, not keyed by device; each save replaces the last.
     */
    public static void saveFimUpdate(FirmUpdate firmUpdate) {
        Gson gson = new Gson();
        String firmUpdateStr = gson.toJson(firmUpdate);
        SharedPreferences prefs = DalriTroApplication.getInstance().getSharedPreferences(FIRMWARE_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("firmwareUpdate", firmUpdateStr);
        editor.apply();
    }

    /**
     * When nothing was saved, this returns a default FirmUpdate parsed from the JSON of a new
     * instance, so it is never null.
     */
    public static FirmUpdate getFimUpdate() {
        SharedPreferences mPrefs = DalriTroApplication.getInstance().getSharedPreferences(FIRMWARE_NAME, MODE_PRIVATE);
        Gson gson = new Gson();
        FirmUpdate firmUpdate = new FirmUpdate();
        String fimUpdate = mPrefs.getString("firmwareUpdate", gson.toJson(firmUpdate));
        FirmUpdate newfirmUpdate = gson.fromJson(fimUpdate, FirmUpdate.class);
        YRLog.e("取出保存的扫地机ip" , newfirmUpdate.getIp());
        return newfirmUpdate;
    }

    /**
     * Opened with MODE_MULTI_PROCESS so another process reading through getCameraHide shares the
     * same file.
     */
    public static void saveCameraHide(Context context, boolean isHide){
        SharedPreferences prefs = context.getSharedPreferences(PROCESS_CAMERA_HIDE, MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("bl_camera", isHide);
        editor.apply();
    }

    public static boolean getCameraHide(Context context){
        SharedPreferences mPrefs = context.getSharedPreferences(PROCESS_CAMERA_HIDE, MODE_MULTI_PROCESS);
        return mPrefs.getBoolean("bl_camera",false);
    }

    /**
     * The key is deviceID followed by currentLc with no separator; for example "D1" and "2" give
     * "D12". Calls with a null or empty device id, or a null lc, return without saving.
     */
    public static void saveMapRotate(Context context, String deviceID, String currentLc, int mapRotateAngle) {
        if (deviceID == null || deviceID.equals("") ||currentLc == null) return;
        SharedPreferences prefs = context.getSharedPreferences(MAP_VIEW_ANGLE, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(deviceID + currentLc, mapRotateAngle);
        editor.apply();
    }

    /**
     * 0 when no angle was saved for this device and lc pair.
     */
    public static int getMapRotate(Context context, String deviceID, String currentLc) {
        SharedPreferences mPrefs = context.getSharedPreferences(MAP_VIEW_ANGLE, MODE_PRIVATE);
        return mPrefs.getInt(deviceID + currentLc, 0);
    }

    /**
     * The SSID is the key and the password the value. A null or empty password, or a null SSID, is
     * ignored, so an earlier password saved for that SSID stays.
     */
    public static void saveWifiInfo(Context context, String wifiPassword, String wifiSSID) {
        if (wifiPassword == null || wifiPassword.equals("") ||wifiSSID == null) return;
        SharedPreferences prefs = context.getSharedPreferences(PREFERENCE_WIFI_PASSWORD, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(wifiSSID, wifiPassword);
        editor.apply();
    }

    /**
     * "" for an SSID with no saved password.
     */
    public static String getWifiInfo(Context context, String wifiSSID) {

        SharedPreferences mPrefs = context.getSharedPreferences(PREFERENCE_WIFI_PASSWORD, MODE_PRIVATE);
        return mPrefs.getString(wifiSSID, "");
    }

    /**
     * Follows the same steps as storeRobotMsg: write, then refresh YRPushManager, then post the
     * bean on RxBus, so subscribers reading getRobotInfo see the new value.
     */
    public static void saveRobotInfo(RobotInfo robotInfo) {
        String robotInfoStr = JSON.toJSONString(robotInfo);
        SharedPreferences prefs = DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_ROBOTINFO, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PREFERENCE_ROBOTINFO, robotInfoStr);
        editor.apply();
        YRPushManager.getInstance().refreshRobotMsg();
        RxBus.get().post(robotInfo);
    }

    /**
     * Defaults to a RobotInfo with an empty device id when nothing has been saved.
     */
    public static RobotInfo getRobotInfo() {

        SharedPreferences mPrefs = DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_ROBOTINFO, MODE_PRIVATE);

        RobotInfo robot = new RobotInfo();
        robot.setDeviceId("");
        Gson gson = new Gson();
        String robotInfo = mPrefs.getString(PREFERENCE_ROBOTINFO, gson.toJson(robot));
        return JSON.parseObject(robotInfo, RobotInfo.class);
    }

    /**
     * Stored in the session file under "my_oss_wifi"; returns null when absent, because Gson gives
     * null for an empty string.
     */
    public static OssBean getOssBean() {
        YRLog.e("取出OSS", "取出OSS");
        Context context = DalriTroApplication.getInstance();
        String ossInfo = context.getSharedPreferences(PREFERENCE_SESSION, Context.MODE_PRIVATE).getString("my_oss_wifi", "");
        YRLog.e("取出OSS", "取出OSS  jobStr=" + ossInfo);
        Gson gson = new Gson();
        return gson.fromJson(ossInfo, OssBean.class);
    }

    /**
     * Writes into the session file beside "my_session", so it shares that file with the session
     * and the IMEI.
     */
    public static void storeOssBean(OssBean ossBean) {
        YRLog.e("保存OSS", "保存OSS" + ossBean.getOssKey());
        Gson gson = new Gson();
        String ossInfo = gson.toJson(ossBean);
        YRLog.e("保存OSS", "保存OSS  sessionStr=" + ossInfo);
        SharedPreferences prefs = DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_SESSION, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("my_oss_wifi", ossInfo);
        editor.apply();
    }

    /**
     * Puts every map entry into one JSONObject, wraps it in a one-element JSONArray and stores it
     * under the prefix plus the language code. A JSONException on one entry is swallowed and that
     * entry is left out. commit blocks until the write finishes.
     */
    public static void putLanguageData(String mLanguage, Map<String, String> data) {
        String key = 	PREFERENCE_LANGUAGE+mLanguage;
        JSONArray jsonArr = new JSONArray();
        JSONObject jsonObject ;
        Set<Map.Entry<String, String>> set = data.entrySet();
        Iterator<Map.Entry<String, String>> mapEntryIterator = set.iterator();
        jsonObject = new JSONObject();
        while(mapEntryIterator.hasNext()) {
            Map.Entry<String, String> entry = mapEntryIterator.next();
            try {
                jsonObject.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {
            }
        }
        jsonArr.put(jsonObject);
        SharedPreferences preferences = DalriTroApplication.getInstance().getSharedPreferences("config", Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, jsonArr.toString());
        editor.commit();
    }


    /**
     * Merges the keys of every object in the stored array into a new map. For a missing entry the
     * stored text is "", which the JSONArray constructor rejects, so the result is an empty map. A
     * parse error partway through keeps the pairs read so far.
     */
    public static Map<String, String> getLanguageData(String mLanguage) {
        String key = PREFERENCE_LANGUAGE+mLanguage;
        Map<String, String> data = new HashMap<>();
        SharedPreferences preferences = DalriTroApplication.getInstance().getSharedPreferences("config", Context.MODE_MULTI_PROCESS);
        String jsonString = preferences.getString(key, "");
        JSONArray jsonArr = null;
        try {
            jsonArr = new JSONArray(jsonString);
            for (int i = 0; i < jsonArr.length(); i++) {
                JSONObject jsonObject = jsonArr.getJSONObject(i);
                JSONArray names = jsonObject.names();
                if(names != null) {
                    for (int j = 0; j < names.length(); j++) {
                        String mKey = names.getString(j);
                        String value = jsonObject.getString(mKey);
                        data.put(mKey, value);
                    }
                }
            }
        } catch (JSONException e) {
        }
        return data;
    }

    /**
     * Defaults to "1"; it is stored apart from the value read by getDeviceType.
     */
    public static String getPeiWangDeviceType() {
        SharedPreferences mPrefs = DalriTroApplication.getInstance().getSharedPreferences(FIRMWARE_NAME, MODE_PRIVATE);
        return mPrefs.getString("peiWangDeviceType", "1");
    }

    public static void savePeiWangType(String deviceType) {
        SharedPreferences prefs = DalriTroApplication.getInstance().getSharedPreferences(FIRMWARE_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("peiWangDeviceType", deviceType);
        editor.apply();
    }

    /**
     * "1" until saveDeviceType has run; the value lives in the firmware-name file under
     * "deviceType".
     */
    public static String getDeviceType() {
        SharedPreferences mPrefs = DalriTroApplication.getInstance().getSharedPreferences(FIRMWARE_NAME, MODE_PRIVATE);
        return mPrefs.getString("deviceType", "1");
    }

    public static void saveDeviceType(String deviceType) {
        SharedPreferences prefs = DalriTroApplication.getInstance().getSharedPreferences(FIRMWARE_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("deviceType", deviceType);
        editor.apply();
    }

    /**
     * Defaults to "0" when no link type has been saved.
     */
    public static String getLinkType() {
        SharedPreferences mPrefs = DalriTroApplication.getInstance().getSharedPreferences(LINK_TYPE, MODE_PRIVATE);
        return mPrefs.getString("LinkType", "0");
    }

    public static void saveLinkType(String linkType) {
        SharedPreferences prefs = DalriTroApplication.getInstance().getSharedPreferences(LINK_TYPE, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("LinkType", linkType);
        editor.apply();
    }

    /**
     * Saves the bitmap as a JPEG at quality 25, Base64-encoded, under deviceID. The finally block
     * recycles the bitmap whether or not the save succeeded, so callers must not use it
     * afterwards. A null or already recycled bitmap, or a null id, returns early without
     * recycling.
     */
    public static void saveMapCacheBitmap(Bitmap bitmap, String deviceID) {
        if(bitmap == null || bitmap.isRecycled() || deviceID == null) {
            return;
        }
        try {
            SharedPreferences prefs = DalriTroApplication.getInstance().getSharedPreferences(MAP_VIEW_CACHE, MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            ByteArrayOutputStream bStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 25, bStream);
            byte[] bytes = bStream.toByteArray();
            String imageString = Base64.encodeToString(bytes, Base64.DEFAULT);
            editor.putString(deviceID, imageString);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        } finally{
            try {
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            } catch (Exception e1)
            {
                e1.printStackTrace();
            }
        }
    }

    /**
     * A missing entry gives "", which decodes to an empty array, and BitmapFactory returns null
     * for it. Invalid Base64 throws, is caught and also gives null.
     */
    public static Bitmap getMapCacheBitmap(String deviceID) {
        if(deviceID == null || deviceID.equals("")) {
            return null;
        }
        SharedPreferences mPrefs = DalriTroApplication.getInstance().getSharedPreferences(MAP_VIEW_CACHE, MODE_PRIVATE);
        String encodeImageString = mPrefs.getString(deviceID, "");
        try {
            byte[] bitmapArray;
            bitmapArray = Base64.decode(encodeImageString, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
                e.printStackTrace();
        }
        return null;
    }

    /**
     * One cached JSON entry per devicesId in the PREFERENCE_CACHE_LIST file. A later save replaces
     * the whole list.
     */
    public static void saveRobotList(List<DeviceDataInfo> dataInfoList, String devicesId) {
        DataInfoArry dataInfoArry = new DataInfoArry();
        dataInfoArry.setDeviceDataInfoList(dataInfoList);
        Gson gson = new Gson();
        String robotListStr = gson.toJson(dataInfoArry);
        YRLog.e("保存设备配置的功能", robotListStr);
        SharedPreferences prefs = DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_CACHE_LIST, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(devicesId, robotListStr);
        editor.apply();
    }

    /**
     * An unknown devicesId gives the JSON of an empty DataInfoArry, so the result is an empty
     * list.
     */
    public static List<DeviceDataInfo> getRobotList(String devicesId) {
        SharedPreferences mPrefs = DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_CACHE_LIST, MODE_PRIVATE);
        List<DeviceDataInfo> list = new ArrayList<>();
        Gson gson = new Gson();
        DataInfoArry dataInfoArry = new DataInfoArry();
        dataInfoArry.setDeviceDataInfoList(list);
        String robotListStr = mPrefs.getString(devicesId, gson.toJson(dataInfoArry));
        DataInfoArry savedArry = gson.fromJson(robotListStr, DataInfoArry.class);
        return savedArry.getDeviceDataInfoList();
    }

    /**
     * The key is userId followed by "devicePushMsg", so each user keeps a setting; "1" is returned
     * when the user has saved none.
     */
    public static String getDevicePushMsg(String userId) {
        SharedPreferences mPrefs = DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_UNREAD_COUNT, MODE_PRIVATE);
        String isClose = mPrefs.getString(userId + "devicePushMsg", "1");
        YRLog.e("是否关闭通知提醒 devicePushMsg=", isClose + "    userId=" + userId);
        return isClose;
    }

    /**
     * Writes the per-user value that getDevicePushMsg reads.
     */
    public static void saveDevicePushMsg(String isClose, String userId) {
        SharedPreferences prefs = DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_UNREAD_COUNT, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(userId + "devicePushMsg", isClose);
        YRLog.e("是否关闭通知提醒   保存  devicePushMsg=", isClose + "    userId=" + userId);
        editor.apply();
    }

    /**
     * The key is userId followed by "sharePushMsg", kept in the same file as the device setting;
     * "1" is the default.
     */
    public static String getSharePushMsg(String userId) {
        SharedPreferences mPrefs = DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_UNREAD_COUNT, MODE_PRIVATE);
        String isClose = mPrefs.getString(userId + "sharePushMsg", "1");
        YRLog.e("是否关闭通知提醒 sharePushMsg=", isClose + "    userId=" + userId);
        return isClose;
    }

    /**
     * Writes the per-user value that getSharePushMsg reads.
     */
    public static void saveSharePushMsg(String isClose, String userId) {
        SharedPreferences prefs = DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_UNREAD_COUNT, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(userId + "sharePushMsg", isClose);
        YRLog.e("是否关闭通知提醒   保存  sharePushMsg=", isClose + "    userId=" + userId);
        editor.apply();
    }

    /**
     * Wraps the region list in an EditiMapData and stores it under deviceId, replacing any earlier
     * list for that device.
     */
    public static void saveEditiMapData(List<RegionBitmapBean> regionBitmapBeanList, String deviceId) {
        EditiMapData editiMapData = new EditiMapData();
        editiMapData.setRegionBitmapBeanList(regionBitmapBeanList);
        Gson gson = new Gson();
        String mapDataStr = gson.toJson(editiMapData);
        YRLog.e("保存编辑地图的数据", mapDataStr);
        SharedPreferences prefs = DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_DEVICE_EDITI, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(deviceId, mapDataStr);
        editor.apply();
    }

    /**
     * An unknown deviceId gives the JSON of an empty EditiMapData, so the result is an empty list.
     */
    public static List<RegionBitmapBean> getEditiMapData(String deviceId) {
        SharedPreferences mPrefs = DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_DEVICE_EDITI, MODE_PRIVATE);
        List<RegionBitmapBean> list = new ArrayList<>();
        Gson gson = new Gson();
        EditiMapData editiMapData = new EditiMapData();
        editiMapData.setRegionBitmapBeanList(list);
        String mapDataStr = mPrefs.getString(deviceId, gson.toJson(editiMapData));
        YRLog.e("取出编辑地图列表的地图数据", mapDataStr);
        EditiMapData savedMapData = gson.fromJson(mapDataStr, EditiMapData.class);
        return savedMapData.getRegionBitmapBeanList();
    }

    /**
     * Reads "0" until saveIsGiveLocationPremiss runs; no method here sets it back.
     */
    public static String getIsGiveLocationPremiss() {
        SharedPreferences mPrefs = DalriTroApplication.getInstance().getSharedPreferences(FIRMWARE_NAME, MODE_PRIVATE);
        return mPrefs.getString("isGivePremiss", "0");
    }

    /**
     * Always writes "1"; it takes no argument.
     */
    public static void saveIsGiveLocationPremiss() {
        SharedPreferences prefs = DalriTroApplication.getInstance().getSharedPreferences(FIRMWARE_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("isGivePremiss", "1");
        editor.apply();
    }

   /**
    * Stored under "publishTime" in the agreement file; savePublishTime keeps a separate value
    * under "publishTimeAgreee".
    */
   public static void saveAgreementPublishTime(String publishTime) {
       SharedPreferences prefs = DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_IS_ACCEPT_AGREEMENT, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("publishTime", publishTime);
        editor.apply();
    }

    /**
     * "" until saveAgreementPublishTime has run.
     */
    public static String getAgreementPublishTime() {
        SharedPreferences prefs = DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_IS_ACCEPT_AGREEMENT, MODE_PRIVATE);
        return prefs.getString("publishTime","");
    }

    /**
     * Writes the "publishTimeAgreee" key, which is separate from the "publishTime" key used by
     * saveAgreementPublishTime.
     */
    public static void savePublishTime(String publishTime) {
        SharedPreferences prefs = DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_IS_ACCEPT_AGREEMENT, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("publishTimeAgreee", publishTime);
        editor.apply();
    }

    /**
     * "" until savePublishTime has run.
     */
    public static String getPublishTime() {
        SharedPreferences prefs = DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_IS_ACCEPT_AGREEMENT, MODE_PRIVATE);
        return prefs.getString("publishTimeAgreee","");
    }
}
