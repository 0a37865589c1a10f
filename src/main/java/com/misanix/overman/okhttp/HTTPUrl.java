/*
 * Holds the full endpoint URLs for the okhttp layer, each made by appending a path to baseUrl.
 * Static fields initialize in textual order, so baseUrl is set before the others are built from
 * it. The joining happens only once, so assigning a new baseUrl later leaves every derived URL on
 * the old host. All fields are public and non-final, so any of them can be overwritten at runtime.
 */
package com.misanix.overman.okhttp;

/**
 * 接口路径封装
 */

public class HTTPUrl {

    public static String TAG = "dev";

    /**
     * Same host and path as RetrofitHelper.BASE_URL; change both together, or the two network
     * layers reach different servers. The system property "overman.baseUrl" points both elsewhere.
     */
    public static String baseUrl = System.getProperty("overman.baseUrl", "https://service.example/weakcurrent/");

    //验证码
    public static String createCaptcha = baseUrl + "basics/createCaptcha";
    //登录
    public static String login = baseUrl + "user/login";
    //注册
    public static String register = baseUrl + "user/register";
    //忘记密码
    public static String resetPassword = baseUrl + "user/resetPassword";
    //修改密码
    public static String resetUserPassword = baseUrl + "user/resetUserPassword";
    //提交用户认证
    public static String updateUser = baseUrl + "user/updateUser";
    //首页信息
    public static String homePageData = baseUrl + "homePageData/selectOne";
    //普通用户工单管理
    public static String SearchorderList = baseUrl + "demand/SearchorderList";
    //师傅端工单管理
    public static String SearchorderShifuList = baseUrl + "demand/SearchorderShifuList";
    //抢单列表
    public static String orderList = baseUrl + "demand/orderList";
    //用户端工单详情
    public static String orderDetail = baseUrl + "demand/orderDetail";
    //师傅轮询抢单
    public static String GrabSheet = baseUrl + "demand/GrabSheet";

    public static String updateDemand = baseUrl + "demand/updateDemand";

    public static String messageList = baseUrl + "message/messageList";

    public static String searchTypeList = baseUrl + "serving/searchTypeList";

    public static String trainingList = baseUrl + "training/trainingList";

    public static String saveTraining = baseUrl + "training/saveTraining";

    public static String integralInfList = baseUrl + "integralInf/integralInfList";

    public static String searchMasterWorker = baseUrl + "masterWorker/searchMasterWorker";

    // 查看app更新
    public static String checkAppUpdate = baseUrl + "applet/selectLatestAppVersionNum";

    public static String searchUser = baseUrl + "user/searchUser";
    //查看培训
    public static String SearchtrainingUserAuditList = baseUrl + "training/SearchtrainingUserAuditList";
// 查看基础信息
    public static String SearchbaseOtherList = baseUrl + "basics/SearchbaseOtherList";

    public static String saveDemand = baseUrl + "demand/saveDemand";
    // 师傅端交易信息
    public static String SearchCashWithdrawalList = baseUrl + "user/SearchCashWithdrawalList";
    // 查看省市区
    public static String parameters = baseUrl + "district?parameters";


}
