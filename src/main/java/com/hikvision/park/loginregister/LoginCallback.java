/*
 * Success handler of the login request, used both by the login button and by the
 * register-then-login path.
 */
package com.hikvision.park.loginregister;

import com.cloud.api.CacheManager;
import com.cloud.api.bean.LoginInfo;

/**
 * Caches the token (which makes the session signed in) and the user's info (phone, user id,
 * default plate).
 */
class LoginCallback implements rx.functions.Action1<LoginInfo> {

    final LoginRegisterPresenter presenter;

    LoginCallback(LoginRegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(LoginInfo loginInfo) {
        // The token and the user info are stored before onLoggedIn, because that call closes the
        // screen and later screens read the session.
        CacheManager.getInstance(presenter.getContext()).saveToken(loginInfo.getToken());
        presenter.session.saveUserInfo(loginInfo.getUserInfo());
        presenter.getView().onLoggedIn();
    }
}
