/*
 * Presenter of sign-in. Each action first runs isAnyEmpty over its inputs, then shows loading and
 * subscribes to an apiClient request. A callback class handles success: LoginCallback,
 * CodeSentCallback or RegisterCallback. The subscription is handed to addSubscription.
 * Registration chains into login through RegisterCallback, so one register tap can end with the
 * screen closed.
 */
package com.hikvision.park.loginregister;

import android.content.Context;
import android.text.TextUtils;

import com.cloud.api.CacheManager;
import com.hikvision.park.common.base.BasePresenter;
import com.hikvision.park.shaowu.R;

/**
 * Signs in with phone and password; registers a phone with the SMS code, then signs it in. An
 * empty field is refused here, before anything is sent.
 */
public class LoginRegisterPresenter extends BasePresenter<LoginRegisterContract.LoginRegisterView> {

    public LoginRegisterPresenter(Context context) {
        super(context);
    }

    public void login(String phone, String password) {
        if (isAnyEmpty(phone, password)) {
            return;
        }
        getView().showLoading();
        // The cached city name is sent along with the credentials; the constants 1, 1 and the two
        // nulls are passed as they stand.
        addSubscription(apiClient.login(phone, password, CacheManager.getInstance(getContext()).getCityName(),
                1, 1, null, null)
                .subscribe(createSubscriber(new LoginCallback(this), getView(), false)));
    }

    public void getVerificationCode(String phone) {
        if (isAnyEmpty(phone)) {
            return;
        }
        getView().showLoading();
        addSubscription(apiClient.getVerificationCode(phone)
                .subscribe(createSubscriber(new CodeSentCallback(this), getView(), false)));
    }

    public void register(String phone, String verificationCode, String password) {
        if (isAnyEmpty(phone, verificationCode, password)) {
            return;
        }
        getView().showLoading();
        // The API takes phone, password and then code, unlike this method's phone, code and
        // password order.
        addSubscription(apiClient.register(phone, password, verificationCode)
                .subscribe(createSubscriber(new RegisterCallback(this, phone, password), getView(), false)));
    }

    /**
     * Shows the fill-in tip when a field is empty.
     */
    private boolean isAnyEmpty(String... fields) {
        // Stops at the first empty field, so the tip shows once however many are empty. For
        // example, ("a", "", "") shows it once and returns true. TextUtils.isEmpty treats null as
        // empty too.
        for (String field : fields) {
            if (TextUtils.isEmpty(field)) {
                getView().showMessage(getContext().getString(R.string.login_fill_fields));
                return true;
            }
        }
        return false;
    }
}
