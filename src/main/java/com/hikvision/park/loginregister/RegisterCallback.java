/*
 * Success handler of registration. It chains a login that uses the phone and password captured
 * when register was called.
 */
package com.hikvision.park.loginregister;

/**
 * The phone is registered: signs it in with the same password.
 */
class RegisterCallback implements rx.functions.Action1<Void> {

    final LoginRegisterPresenter presenter;
    final String phone;
    final String password;

    RegisterCallback(LoginRegisterPresenter presenter, String phone, String password) {
        this.presenter = presenter;
        this.phone = phone;
        this.password = password;
    }

    @Override
    public void call(Void nothing) {
        // login checks the fields again and shows loading; on success it runs LoginCallback, which
        // caches the session and closes the screen.
        presenter.login(phone, password);
    }
}
