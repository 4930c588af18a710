/*
 * Stand-in for the QuickSDK channel SDK's BaseCallBack: the answer of an Extend function.
 */
package com.quicksdk;

public interface BaseCallBack {
    void onSuccess(Object... objects);

    void onFailed(Object... objects);
}
