/*
 * Names of the events Java sends to JavaScript; JsbCaller.triggerJsEvent passes getName as the
 * first argument of listenerAndroidMsg.
 */
package com.velsatec.jsc;

/**
 * java调用js
 */
public enum JsEvent {
    /** 游戏登陆 */
    LOGIN("kwin_login"),

    /** 游戏登出 */
    LOGOUT("kwin_logout"),

    /** 游戏闪屏完成 */
    SPLASH("kwin_splash"),

    /** 艺元服务回调 */
    YI_YUAN_SERVICE("kwin_yiyuan_service"),

    /** 账号绑定 */
    BIND_ACCOUNT("kwin_bind_account"),

    /** 游戏退出 */
    Exit("kwin_exit"),
    ;

    private String name;

    JsEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
