/*
 * Callbacks that JsbCaller forwards JavaScript requests to: login, logout, payment, role info,
 * custom events, exit, account binding and user center.
 */
package com.velsatec.jsc;

import android.app.Activity;

import com.velsatec.model.EventModel;
import com.velsatec.model.OrderModel;
import com.velsatec.model.PlayerModel;

public interface JavaEventHandler {
    void login();

    void logout();

    void pay(OrderModel order);

    void exit();

    void submitPlayer(PlayerModel player);

    void event(EventModel event);

    Activity getActivity();

    void bindAccount();

    void userCenter();
}
