package com.velsatec.jsc;

/**
 * js调用java
 */
public enum JavaEvent {
    /** 游戏登陆
     * {} 无参数
     */
    LOGIN("kwin_login"),
    /**
     * 游戏登出
     * {} 无参数
     */
    LOGOUT("kwin_logout"),
    /**
     * 充值
     */
    RECHARGE("kwin_recharge"),
    /**
     * 角色玩家信息提交
     */
    SUBMIT_ROLE_INFO("kwin_submitRoleInfo"),
    /**
     * 游戏退出
     * {} 无参数
     */
    EXIT("kwin_exit"),
    /**
     * 自定义事件
     *
     */
    EVENT("kwin_event"),
    /**
     * 打开应用商店评论
     *
     */
    OPEN_APP_STORE("kwin_open_app_store"),
    /**
     * js闪屏完成
     *
     */
    SPLASH("kwin_splash"),

    /**
     * 游客绑定
     */
    BIND_ACCOUNT("kwin_bind_account"),

    /** 打开H5浏览器 */
    OPEN_H5_BROWSER("kwin_openH5InBrower"),

    /** 复制到剪切板 */
    COPY("kwin_copy"),

    /** 打开外部deeplink */
    OPEN_EXTERNAL_BROWSER("kwin_openExternalBrower"),

    /** 用户中心,无需传参 */
    USER_CENTER("kwin_user_center"),

    /**
     * @function 艺元批量发送数据功能
     * */
    YI_YUAN_SERVICE("kwin_yiyuan_service"),

    /**
     * @function 行为点上报
     * @jsonParse 上报行为点 string参数
     */
    ACTION_RECORD("kwin_action_record"),
    ;

    /**
     * Each name must match exactly the method string JS passes to JsbCaller.call. Matching uses
     * equals, so case matters.
     */
    private final String name;
    JavaEvent(String name) {
        this.name = name;
    }

    /**
     * This is the key JsbCaller dispatches on. Some values equal JsEvent names but travel the
     * other way.
     */
    public String getName() {
        return name;
    }
}
