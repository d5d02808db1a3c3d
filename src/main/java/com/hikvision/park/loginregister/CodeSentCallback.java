/*
 * Success handler of the verification-code request: when the request emits, it shows the code-sent
 * text through the presenter's view. The emitted Void carries no data.
 */
package com.hikvision.park.loginregister;

import com.hikvision.park.shaowu.R;

class CodeSentCallback implements rx.functions.Action1<Void> {

    final LoginRegisterPresenter presenter;

    CodeSentCallback(LoginRegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Void nothing) {
        presenter.getView().showMessage(presenter.getContext().getString(R.string.verification_code_send_success));
    }
}
