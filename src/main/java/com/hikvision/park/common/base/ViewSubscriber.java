/*
 * Subscriber that ties a request to a view: each result or error first hides the view's loading
 * indicator. Results reach the callback only while the subscriber is still subscribed. Errors are
 * shown through the presenter unless silent, and are always logged at fatal level.
 */
package com.hikvision.park.common.base;

import com.hikvision.common.logging.Log4J;

import rx.Subscriber;

/**
 * 关联view的订阅者
 */
class ViewSubscriber extends Subscriber {
    final BasePresenter presenter;
    final BaseView view;
    final boolean silent; // 是否不显示异常提示信息
    final rx.functions.Action1 callback;

    ViewSubscriber(BasePresenter presenter, BaseView view, boolean silent,
                   rx.functions.Action1 onNext) {
        this.presenter = presenter;
        this.view = view;
        this.silent = silent;
        this.callback = onNext;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable throwable) {
        view.hideLoading();
        if (!silent) {
            presenter.handleError(view, throwable);
        }
        BasePresenter.logger.fatal(Log4J.getErrorInfoFromException(throwable));
    }

    @Override
    public void onNext(Object obj) {
        view.hideLoading();
        if (!isUnsubscribed()) {
            callback.call(obj);
        }
    }
}
