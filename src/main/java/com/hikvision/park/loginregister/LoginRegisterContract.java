package com.hikvision.park.loginregister;

import com.hikvision.park.common.base.BaseView;

/**
 * MVP interfaces of sign-in and registration.
 */
public class LoginRegisterContract {

    /**
     * Implemented by LoginRegisterFragment and called by LoginRegisterPresenter.
     */
    interface LoginRegisterView extends BaseView {
        /** The token and user info are cached: back to the screen that asked. */
        void onLoggedIn();
    }
}
