/*
 * Gathers shared identifier strings and small static helpers: a conditional error-log upload,
 * rounded division of doubles, extraction of a file name from a disposition header, and a
 * navigation-bar check. The identifier fields are public, static and not final, so any code can
 * reassign them at run time. The helpers share no state; only submitErrorMsg reads preferences.
 */
package com.dalritro.blap.utils;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dalritro.blap.app.YouRenPreferences;
import com.dalritro.blap.module.common.bean.ResultCall;
import com.dalritro.blap.module.common.bean.YRErrorCode;
import com.dalritro.blap.module.common.callback.YRResultCallback;
import com.dalritro.blap.module.login.api.LoginApi;
import com.dalritro.blap.module.login.bean.AllData;

import java.math.BigDecimal;

public class BoLoUtils {
    /**
     * These are identifier strings, so compare them by value. Most share one underscore prefix
     * plus an event word, while CLICK_SERVICE_MENU and REFRESH_MENU_DEVICE use a dotted form.
     */
    public static String CAMERA_CLOSE = "com_luofuer_luofuer_camera_close_4135";
    public static String SET_CURRENT_ROBOT = "com_luofuer_luofuer_set_current_robot";
    //添加设备中修改设备名称，刷新当前机器人设备名称
    public static String UPDATA_DEVICE_NAME = "com_luofuer_luofuer_update_device_name";
    public static String SENT_MYCONTRY_FINISH = "com_luofuer_luofuer_mycontry_finish";
    public static String SENT_LOGIN = "com_luofuer_luofuer_login";
    public static String SENT_OUT = "com_luofuer_luofuer_out";
    public static String CLEAN_RECORD_DELETE = "com_luofuer_luofuer_clean_record_delete";
    public static String ERROR_RECORD_DELETE = "com_luofuer_luofuer_error_record_delete";
    public static String DELETE_MY_ROBOT = "com_luofuer_luofuer_delete_my_robot";
    /**
     * A single static Intent slot; whatever is stored here is visible to every caller until
     * something replaces it.
     */
    public static Intent data;
    public static String REFRESH_MAP = "com_luofuer_luofuer_refresh_map";
    public static String SENT_CHECK_NEW_VERSION = "com_luofuer_luofuer_checkNewVersion";
    public static String UPDATE_VERSION_CODE = "com_luofuer_luofuer_update_version_code";
    //更新版本进度
    public static String UPDATE_VERSION_PERCENT = "com_luofuer_luofuer_update_version_percent";
    public static String SET_LANGUAGE = "com_luofuer_luofuer_set_language";
    public static String MATERIAL_LIST = "com_luofuer_luofuer_materialList";
    //错误列表删除
    public static String ERROR_DELETE = "com_luofuer_luofuer_errorDelete";
    //留言删除
    public static String MESSAGE_DELETE = "com_luofuer_luofuer_messageDelete";
    //分享留言删除
    public static String SHAREMESSAGE_DELETE = "com_luofuer_luofuer_share_messageDelete";
    //预约列表删除
    public static String JAPPOINMENT = "com_luofuer_luofuer_jAppoinmetDelete";
    //投喂删除
    public static String FEED_DELETE = "com_luofuer_luofuer_feedDelete";
    //更改用户名
    public static String UPDATE_INFOR_NAME = "com_luofuer_luofuer_updateInforName";
    //修改邮箱
    public static String NEW_EMAIL = "com_luofuer_luofuer_newEmail";
    //修改手机号
    public static String NEW_PHONE = "com_luofuer_luofuer_newPhone";
    //修改用户信息
    public static String UPDATE_INFOR = "com_luofuer_luofuer_updateInfor";
    //更新清扫区域
    public static String UPDATE_CLEARA_REA = "com_luofuer_luofuer_update_clear_area";
    public static String FINISH = "com_luofuer_luofuer_finsh";
    //修改密码
    public static String FINISH_PASSWORD = "com_luofuer_luofuer_finshPassword";
    //刷新临时分享机器人显示框
    public static String SHARE_ROBOT_NOTION = "com_luofuer_luofuer_share_robot_notion";
    //刷新新闻资讯界面
    public static String NEWS_MINE = "com_luofuer_luofuer_news_mine";
    //物联网推出登录
    public static String DALRITRO_STATE_ERROR = "com_luofuer_luofuer_DALRITRO_STATE_ERROR";
    //更新我的默认机器人
    public static String UPDATA_MY_DEFAULT_ROBOT = "com_luofuer_luofuer_update_my_default_Robot";
    //更新预约时间
    public static String UPDATA_APPOINTMENT_TIME = "com_luofuer_luofuer_update_appointment_time";
    public static String SET_ROBOT_CONNECT = "com_luofuer_luofuer_set_robot_connect";
    //禁区水印操作
    public static String MAP_ROOM_VIEW_ON_TOUCH = "com_luofuer_luofuer_map_room_view_on_touch";
    public static String MAP_ROOM_VIEW_SELECT_POSITION = "com_luofuer_luofuer_map_room_view_select_position";
    //禁区水印拖动
    public static String MAP_VIEW_SELECT_FORBIDDEN = "com_luofuer_luofuer_map_view_select_forbidden";
    //禁区水印删除
    public static String MAP_VIEW_DELETE_FORBIDDEN = "com_luofuer_luofuer_map_view_delete_forbidden";
    //禁区虚拟墙删除
    public static String MAP_VIEW_DELETE_FORBIDDEN_LINE = "com_luofuer_luofuer_map_view_delete_forbidden_line";
    //分区水印拖动
    public static String MAP_VIEW_SELECT_PARTITION = "com_luofuer_luofuer_map_view_select_partition";
    //分区水印删除
    public static String MAP_VIEW_DELETE_PARTITION = "com_luofuer_luofuer_map_view_delete_partition";
    //分区水印操作结束
    public static String MAP_EDITINGMAP_FINISH = "com_luofuer_luofuer_map_editingmap_finish";
    public static String SET_ROBOT_WIFI = "com_luofuer_luofuer_set_robot_wifi";
    /**
     * This holds the same string as MAP_VIEW_DELETE_FORBIDDEN, and the next field holds the same
     * string as MAP_VIEW_SELECT_FORBIDDEN. Code that compares by value treats each pair as one
     * identifier.
     */
    public static String MAP_VIEW_DELETE_WIPEFORBIDDEN = "com_luofuer_luofuer_map_view_delete_forbidden";
    public static String MAP_VIEW_SELECT_WIPEFORBIDDEN = "com_luofuer_luofuer_map_view_select_forbidden";
    /**
     * 意图1000多路通讯UI深度绑定
     */
    public static String SCID = "com_luofuer_luofuer_scId";
    /**
     * 摄像头数据
     */
    public static String CAMERA_IOT_DATA = "com_luofuer_luofuer_camera_iot_data";
    /**
     * 机器人异常状态
     */
    public static String WORK_STATE_NOTICE = "com_luofuer_luofuer_WORK_STATE_NOTICE";
    /**
     * 摄像头状态返回
     */
    public static String KEYU_CAMERA_STATE_NOTICE = "com_luofuer_luofuer_keyu_camera_state_notice";
    public static String SET_OPEN_REGION = "com_luofuer_luofuer_set_open_region";
    /**
     * 地图编辑刷新当前显示界面
     */
    public static String REFRESH_CURRENT_FRAGMENT = "com_luofuer_luofuer_refresh_current_fragment";
    /**
     * 地图点击跳转意图
     */
    public static String MAP_INTENT_TARGET = "com_luofuer_luofuer_map_intent_target";
    /**
     * 点击菜单设备信息刷新设备
     */
    public static String CLICK_SERVICE_MENU = "com.luofuer.luofuerclick_service_menu";
    /**
     * 刷新菜单设备信息
     */
    public static String REFRESH_MENU_DEVICE = "com.luofuer.luofuerrefresh_menu_device";
    /**
     * 滚筒设备拖底弹窗
     */
    public static String DEVICE_NO_BIN = "com_luofuer_luofuer_device_no_bin";
    /**
     * 更新地毯设置状态
     */
    public static String SET_OPEN_CARPET = "com_luofuer_luofuer_SET_OPEN_CARPET";
    /**
     * 语音包更新通知
     */
    public static String VOICE_PACKAGE_UPDATE = "com_luofuer_luofuer_voice_package_update";
    /**
     * 图标更新通知
     */
    public static String LOGO_UPDATE = "com_luofuer_luofuer_bl_logo_update";
    public static String SET_CURRENT_ROBOT_MAIN = "com_luofuer_luofuer_set_current_robot_main";
    public static void submitErrorMsg(String error) {
        // Uploads only when the stored flag equals "1". Success is only logged and failures are
        // ignored.
        if(YouRenPreferences.getLg().equals("1")) {
            LoginApi.uploadLog(error, new YRResultCallback<AllData>() {

                @Override
                public void onSuccess(ResultCall<AllData> resultCall) {
                    YRLog.e("崩溃日志上传成功","崩溃日志上传成功");
                }

                @Override
                public void onError(YRErrorCode errorCode) {

                }
            });
        }
    }
    /**
     * Divides v1 by v2 and rounds half up to scale decimal places, returning a float. For example,
     * div(2, 3, 2) gives 0.67, and div(1, 8, 2) turns 0.125 into 0.13.
     */
    public static float div(double v1, double v2, int scale) {
        // A negative scale is rejected before any arithmetic. A zero divisor makes
        // BigDecimal.divide throw ArithmeticException.
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        } else {
            // Going through Double.toString keeps the short decimal form: 0.1 stays 0.1 instead of
            // the long binary expansion that new BigDecimal(0.1) would hold.
            BigDecimal b1 = new BigDecimal(Double.toString(v1));
            BigDecimal b2 = new BigDecimal(Double.toString(v2));
            // The rounded result passes through float, so values with many significant digits lose
            // precision.
            return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).floatValue();
        }
    }
    /**
     * 获取附件的文件名
     *
     * @param disposition
     * @return
     */
    public static String getAttachmentFileName(String disposition) {
        // Takes the text after the last '='. For attachment; filename="report.pdf" this yields
        // report.pdf once quotes, newlines and carriage returns are stripped.
        int index = disposition.lastIndexOf("=");
        // No '=' gives -1 and a leading '=' gives 0; both return an empty string. A null
        // disposition throws NullPointerException at lastIndexOf.
        if (index < 1) {
            return "";
        }

        String fileName = disposition.substring(index + 1).replaceAll("\"", "").replaceAll("\n", "").replaceAll("\r", "");
        // Prints the name in brackets to standard output, which makes leading or trailing spaces
        // visible.
        System.out.println("[" + fileName + "]");
        return fileName;
    }
    /**
     * Looks through the direct children of the window's decor view for one whose resource entry
     * name is navigationBarBackground, and returns true at the first match.
     */
    public static boolean checkDeviceHasNavigationBar(Activity activity) {
        //判断当前是否有返回键
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        if (decorView != null) {
            //遍历所有控件
            for (int i = 0; i < decorView.getChildCount(); i++) {
                final int id = decorView.getChildAt(i).getId();
                //判断是否有返回键
                if (id != View.NO_ID) {
                    if ("navigationBarBackground".equals(activity.getResources().getResourceEntryName(id))) {
                        //有返回键
                        YRLog.e("是否有返回键", "true");
                        return true;
                    }
                }
            }
        }
        // Reached when no child matched, including when the decor view has no children.
        YRLog.e("是否有返回键", "false");

        return false;
    }
}
