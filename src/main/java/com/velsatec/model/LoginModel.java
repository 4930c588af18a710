/*
 * Holds the signed-in user that JsbCaller.loginCallback turns into JSON for JS. There are only
 * setters, and QuickSdkTest reads the JSON keys signOn, token, userId, userName, channelId and
 * deviceId.
 */
package com.velsatec.model;

/**
 * The signed-in user that JsbCaller.loginCallback sends to JS as JSON.
 */
public class LoginModel {
    /**
     * Each field name is a JSON key that JS and QuickSdkTest read, so renaming a field changes the
     * message JS gets.
     */
    private int signOn;
    private String token;
    private String userId;
    private String userName;
    private int channelId;
    private String deviceId;

    public void setSignOn(int signOn) {
        this.signOn = signOn;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
