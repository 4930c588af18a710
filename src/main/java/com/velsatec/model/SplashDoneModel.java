/*
 * Holds the five values sent to JS as the kwin_splash JSON. The field names, spelled as they
 * stand, become the keys in declaration order, as LaunchTest's SPLASH_JSON shows.
 */
package com.velsatec.model;

/**
 * What JsbCaller.splashCallBack sends to JS as JSON when the splash is done.
 */
public class SplashDoneModel {
    private String versionInfomation;
    private String privateProtocolFileName;
    private String agreementFileName;
    private String typeFileName;
    /**
     * This is an int, so it appears unquoted in the JSON (2 in LaunchTest), while typeFileName
     * stays a quoted string.
     */
    private int platform;

    public SplashDoneModel(String versionInfomation, String privateProtocolFileName, String agreementFileName,
                           String typeFileName, int platform) {
        this.versionInfomation = versionInfomation;
        this.privateProtocolFileName = privateProtocolFileName;
        this.agreementFileName = agreementFileName;
        this.typeFileName = typeFileName;
        this.platform = platform;
    }
}
