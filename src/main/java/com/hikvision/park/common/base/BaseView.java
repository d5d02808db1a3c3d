package com.hikvision.park.common.base;

/**
 * BaseView
 */

public interface BaseView {
    /**
     * 显示异常消息
     */
    void showMessage(String msg);

    /**
     * 显示loading
     */
    void showLoading();

    /**
     * 终止loading
     */
    void hideLoading();

    /**
     * 显示网络异常
     */
    void showNetworkError();

    /**
     * 显示服务端异常
     */
    void showServerError();

    /**
     * 跳转到登陆页
     */
    void navigateToLogin();
}
