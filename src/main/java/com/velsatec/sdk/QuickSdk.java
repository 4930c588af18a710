/*
 * Bridges the game's JavaScript layer to QuickSDK. It registers itself with JsbCaller as the
 * handler for login, logout, pay, role-report and exit requests, turns them into QuickSDK calls,
 * and answers through JsbCaller callbacks fired by the notifiers installed in initNotifier. The
 * SDK is initialised lazily by the first login() rather than in init. Three fields coordinate
 * login: sdkInit is set 500 ms after SDK init succeeds, gameInit records that the game is waiting
 * for a login, and loginResult caches a user until it can be delivered. Activity lifecycle events
 * are forwarded to Sdk after the superclass handles them.
 */
package com.velsatec.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.velsatec.jsc.JavaEventHandler;
import com.velsatec.jsc.JsbCaller;
import com.velsatec.model.EventModel;
import com.velsatec.model.LoginModel;
import com.velsatec.model.OrderModel;
import com.velsatec.model.PlayerModel;
import com.velsatec.mohe.R;
import com.velsatec.utils.OnJsOpenH5Browser;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.javascript.SDKWrapper;
import org.cocos2dx.javascript.service.SDKClass;

public class QuickSdk extends SDKClass implements JavaEventHandler {
    private static final String TAG = "SdkInitNotifier";

    /**
     * Transparent full-screen view laid over the game while SDK login is shown; null means no
     * shade is active, which createLoginShade checks before adding one.
     */
    private ImageView shade;
    /**
     * True from a login() request until a result is delivered or cleared; loginSuccess drops
     * results while it is false.
     */
    private boolean gameInit = false;
    /**
     * Set only by the init-success timer and never reset; gates sdkLogin, submitPlayer and the
     * exit dialog.
     */
    private boolean sdkInit = false;
    /**
     * Last user from the login or switch-account notifier, held until loginSuccess or clearLogin
     * consumes it, so a later login() can answer without reopening SDK login.
     */
    private UserInfo loginResult;

    /**
     * Makes this object the JsbCaller handler and activity holder, calls Sdk.onCreate and installs
     * the notifiers, but leaves Sdk.init to initSdk. The context must be an Activity or the cast
     * throws ClassCastException.
     */
    @Override
    public void init(Context context, Bundle savedInstanceState) {
        super.init(context,savedInstanceState);

        JsbCaller.setListenerHandler(this);

        Activity activity = (Activity) context;
        JsbCaller.setActivity(activity);

        Sdk.getInstance().onCreate(activity);

        initNotifier();
    }

    /**
     * Posts Sdk.init to the UI thread with the product code and key read from string resources;
     * completion arrives at the InitNotifier set in initNotifier.
     */
    private void initSdk() {
        this.getActivity().runOnUiThread(() -> {
            Sdk.getInstance().init(
                this.getActivity(),
                this.getActivity().getString(R.string.quick_product_code),
                this.getActivity().getString(R.string.quick_product_Key));
        });
    }

    private void initNotifier() {
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                Log.i(TAG, "Sdk init success");
                // 延迟标记初始化完成，若游戏已请求登录则开始登录
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        Log.i(TAG, "Sdk init2 success");
                        // Uses the same monitor as the synchronized login(), so whichever of the
                        // two runs second sees the other's flag. For example, login() at startup
                        // sets gameInit and calls initSdk; 500 ms after onSuccess this block sets
                        // sdkInit, sees gameInit and opens login.
                        synchronized (QuickSdk.this) {
                            sdkInit = true;
                            if (gameInit) {
                                sdkLogin();
                            }
                        }
                    }
                }, 500);
            }

            @Override
            public void onFailed(String msg, String code) {
                // Only logged: sdkInit stays false, so the next login() posts Sdk.init again and
                // exit() answers the game at once.
                Log.e(TAG, "Sdk init failed");
            }
        });

        QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                Log.i(TAG, "Sdk login success");
                hideLoginShade();
                // The user is cached before delivery; if the game is not waiting (gameInit false),
                // loginSuccess drops it and the next login() delivers it from loginResult.
                loginResult = userInfo;
                loginSuccess(userInfo);
            }

            @Override
            public void onCancel() {
                // Cancel and failure only log and leave the shade up; tapping it calls login(),
                // which opens SDK login again while no user is cached.
                Log.e(TAG, "Sdk login cancel");
            }

            @Override
            public void onFailed(String msg, String code) {
                Log.e(TAG, "Sdk login error");
            }
        });

        QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                // Drops any pending request and cached user before telling the game, so a stale
                // login is not delivered after logout.
                clearLogin();
                JsbCaller.logoutCallback();
            }

            @Override
            public void onFailed(String msg, String code) {
                Log.e(TAG, "Sdk logout error");
            }
        });


        QuickSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // Caches the new account without delivering it; after the game is told to log out,
                // its next login() hands this user straight to loginSuccess without showing SDK
                // login.
                loginResult = userInfo;
                JsbCaller.logoutCallback();
            }

            @Override
            public void onCancel() {
                Log.e(TAG, "Sdk SwitchAccount Cancel");
            }

            @Override
            public void onFailed(String msg, String code) {
                Log.e(TAG, "Sdk SwitchAccount error");
            }
        });

        QuickSDK.getInstance().setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
                // Pay results are only logged; nothing is sent back to the game through JsbCaller.
                Log.e(TAG, "Sdk PayNotifier success,sdkOrderID=" + sdkOrderID + ",cpOrderID=" + cpOrderID);
            }

            @Override
            public void onCancel(String cpOrderID) {
                Log.e(TAG, "Sdk PayNotifier onCancel");
            }

            @Override
            public void onFailed(String cpOrderID, String msg, String trace) {
                Log.e(TAG, "Sdk PayNotifier onFailed");
            }
        });

        QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {
                // Reached after Sdk.exit completes, whether it was started from the channel dialog
                // or from the custom dialog in exit().
                JsbCaller.exitCallback();
            }

            @Override
            public void onFailed(String code, String msg) {
                Log.e(TAG, "Sdk ExitNotifier onFailed");
            }
        });
    }

    /**
     * Reached only with sdkInit true, from login() or the init timer; puts up the shade, then
     * opens the QuickSDK login UI on the UI thread.
     */
    private void sdkLogin() {
        createLoginShade();
        this.getActivity().runOnUiThread(() -> User.getInstance().login(this.getActivity()));
    }

    @Override
    public synchronized void login(){
        // Until the timer sets sdkInit, every call posts Sdk.init; the timer then finishes the
        // login because gameInit is set below.
        if (!sdkInit) {
            initSdk();
        }

        gameInit = true;

        // A cached user from an earlier login or an account switch is delivered at once; otherwise
        // SDK login opens now if init is done, or later from the init timer.
        if (loginResult != null) {
            loginSuccess(loginResult);
        } else if (sdkInit){
            sdkLogin();
        }
    }

    private void loginSuccess(UserInfo userInfo) {
        // Results with no pending game request are dropped here; the notifier has already cached
        // the user in loginResult.
        if (!gameInit) {
            return;
        }

        LoginModel loginModel = new LoginModel();
        loginModel.setSignOn(102);
        loginModel.setToken(userInfo.getToken());
        loginModel.setUserId(userInfo.getUID());
        loginModel.setUserName(userInfo.getUserName());
        loginModel.setChannelId(Extend.getInstance().getChannelType());
        loginModel.setDeviceId(Extend.getInstance().getDeviceID(this.getActivity()));

        JsbCaller.loginCallback(loginModel);
        // Clearing after the callback makes each result deliver once; another result needs a new
        // login() call.
        clearLogin();
    }

    private void clearLogin() {
        gameInit = false;
        loginResult = null;
    }

    @Override
    public void bindAccount() {

    }

    @Override
    public void userCenter() {

    }

    @Override
    public void logout() {
        // Clears local login state before asking the SDK; the game's logout callback comes later
        // from the LogoutNotifier.
        clearLogin();
        User.getInstance().logout(this.getActivity());
    }

    /**
     * Copies the order fields and a subset of role fields into QuickSDK entities and starts
     * payment without checking sdkInit; the outcome reaches only the PayNotifier.
     */
    @Override
    public void pay(OrderModel entity) {
        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        gameRoleInfo.setServerID(entity.getServerID());
        gameRoleInfo.setServerName(entity.getServerName());
        gameRoleInfo.setGameRoleName(entity.getGameRoleName());
        gameRoleInfo.setGameRoleID(entity.getGameRoleID());
        gameRoleInfo.setRoleCreateTime(entity.getRoleCreateTime());
        gameRoleInfo.setGameUserLevel(entity.getGameRoleLevel()); //设置角色等级
        gameRoleInfo.setVipLevel(entity.getVipLevel());
        gameRoleInfo.setGameBalance(entity.getGameRoleBalance()); //充值时的游戏余额
        gameRoleInfo.setPartyName(entity.getPartyName());

        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setCpOrderID(entity.getCpOrderID()); //CP订单号
        orderInfo.setGoodsName(entity.getGoodsName()); //道具名称
        orderInfo.setCount(entity.getCount()); //购买道具数量
        orderInfo.setAmount(entity.getAmount()); //支付总金额
        orderInfo.setGoodsID(entity.getGoodsID());  //CP商品的ID
        orderInfo.setGoodsDesc(entity.getGoodsdesc()); //商品描述
        orderInfo.setPrice(entity.getPrice());  //商品单价
        orderInfo.setExtrasParams(entity.getExtrasParams());  //设置支付的扩展参数

        Payment.getInstance().pay(this.getActivity(), orderInfo, gameRoleInfo);
    }

    @Override
    public void submitPlayer(PlayerModel entity) {
        // Reports sent before init are dropped here, not queued or retried.
        if (!sdkInit) {
            //未完成sdk的初始化时，不提交角色信息
            return;
        }
        GameRoleInfo playerInfo = new GameRoleInfo();
        playerInfo.setServerID(entity.getServerID()); // 服务器id
        playerInfo.setServerName(entity.getServerName()); // 服务器名称
        playerInfo.setGameRoleName(entity.getGameRoleName()); // 角色名称
        playerInfo.setGameRoleID(entity.getGameRoleID()); // 角色id
        playerInfo.setGameBalance(entity.getGameRoleBalance()); // 用户游戏币余额
        playerInfo.setVipLevel(entity.getVipLevel()); // 用户vip等级
        playerInfo.setGameUserLevel(entity.getGameRoleLevel()); // 角色等级
        playerInfo.setPartyName(entity.getPartyName()); // 工会、帮派、家族名称
        playerInfo.setRoleCreateTime(entity.getRoleCreateTime()); //角色创建时间

        playerInfo.setPartyId(entity.getPartyId()); // 工会、帮派、家族id
        playerInfo.setGameRoleGender(entity.getGameRoleGender()); // 用户性别
        playerInfo.setGameRolePower(entity.getGameRolePower()); // 角色战力
        playerInfo.setPartyRoleId(entity.getPartyRoleId());//帮会职位id
        playerInfo.setPartyRoleName(entity.getPartyRoleName()); //帮会职位名字
        playerInfo.setProfessionId(entity.getProfessionId()); //职业id
        playerInfo.setProfession(entity.getProfession()); //角色职业名称
        playerInfo.setFriendlist(entity.getFriendlist()); // 游戏好友关系列表

        // For TYPE_CREATE_ROLE the same info is sent twice, first with true and then with false.
        // Every other type is sent once with false.
        if (entity.getType() == PlayerModel.TYPE_CREATE_ROLE){
            User.getInstance().setGameRoleInfo(getActivity(), playerInfo, true);
        }
        User.getInstance().setGameRoleInfo(getActivity(), playerInfo, false);
    }

    @Override
    public void event(EventModel event) {
    }

    /**
     * Before SDK init the game gets exitCallback immediately; afterwards it gets it only when
     * Sdk.exit succeeds through the ExitNotifier, and cancel in the custom dialog sends nothing.
     */
    @Override
    public void exit() {
        Log.i(TAG, "SDK日志 调用 sdk exit");
        if (!sdkInit) {
            JsbCaller.exitCallback();
            return;
        }

        this.getActivity().runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // If the channel shows its own exit dialog, Sdk.exit is called directly; otherwise
                // a game dialog asks first.
                if (QuickSDK.getInstance().isShowExitDialog()) {
                    // 此处显示渠道的退出框
                    Sdk.getInstance().exit(getActivity());
                } else {
                    //游戏自定义的退出框
                    new AlertDialog.Builder(getActivity())
                            .setTitle(R.string.exit_title)
                            .setMessage(R.string.exit_content)
                            .setPositiveButton(R.string.exit_ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Sdk.getInstance().exit(getActivity());
                                }
                            })
                            .setNegativeButton(R.string.exit_cancel,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                        }
                                    }).show();
                }
            }
        });
    }

    /**
     * Every Sdk and UI call here goes through this cast, so the context must remain an Activity.
     */
    @Override
    public Activity getActivity(){
        return (Activity) this.getContext();
    }

    @Override
    public void onStart() {
        // Each lifecycle method lets the superclass run first, then forwards the same event to Sdk
        // with the current activity.
        super.onStart();

        Sdk.getInstance().onStart(getActivity());
    }

    @Override
    public void onRestart() {
        super.onRestart();
        Sdk.getInstance().onRestart(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        Sdk.getInstance().onPause(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        Sdk.getInstance().onResume(getActivity());
    }

    @Override
    public void onStop() {
        super.onStop();
        Sdk.getInstance().onStop(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Sdk.getInstance().onDestroy(getActivity());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Sdk.getInstance().onNewIntent(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Sdk.getInstance().onActivityResult(getActivity(), requestCode, resultCode, data);
    }

    private void createLoginShade() {
        // A new shade is made only while shade is null. Its background is transparent, so the game
        // stays visible under it.
        if (shade == null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The field is assigned only when the UI thread runs this runnable, so it
                    // stays null until then.
                    shade = new ImageView(getActivity());
                    shade.setBackgroundColor(Color.TRANSPARENT);
                    shade.setScaleType(ImageView.ScaleType.FIT_XY);
                    getActivity().addContentView(shade, new WindowManager.LayoutParams(
                            WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.MATCH_PARENT));
                    shade.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Re-enters the synchronized login(); with sdkInit true and nothing
                            // cached, this reaches sdkLogin, which keeps this shade and reopens
                            // the login UI.
                            login();
                        }
                    });
                }
            });
        }
    }

    private void hideLoginShade() {
        if (shade != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The view is hidden, not removed; nulling the field lets the next sdkLogin
                    // add a fresh shade.
                    shade.setVisibility(View.GONE);
                    shade = null;
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Log.i(TAG, "Sdk onBackPressed");
        // Back closes an open H5 browser on the UI thread; only when none is open does it start
        // the exit flow.
        if (!OnJsOpenH5Browser.isOpen()) {
            exit();
        } else {
            SDKWrapper.getInstance().getContext().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    OnJsOpenH5Browser.close();
                }
            });
        }
    }

}
