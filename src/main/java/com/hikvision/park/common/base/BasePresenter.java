/*
 * Abstract presenter base holding the API client and user session for a context, a weak reference
 * to its view, and a composite subscription for its requests. attachView must run before
 * addSubscription, stopSubscriptions or isSubscriptionClosed, because attachView creates the
 * composite. Each attach creates a fresh composite, since one that has been unsubscribed stays
 * unsubscribed. createSubscriber builds the shared subscriber that hides loading and routes errors
 * to handleError.
 */
package com.hikvision.park.common.base;

import android.content.Context;
import android.text.TextUtils;

import com.cloud.api.ApiClient;
import com.cloud.api.CacheManager;
import com.cloud.api.exception.ApiException;
import com.cloud.api.exception.ServerException;
import com.hikvision.park.common.session.UserSession;

import rx.Subscriber;
import rx.Subscription;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

/**
 * presenter基类
 */

public abstract class BasePresenter<T> {

    static final Logger logger = Logger.getLogger(BasePresenter.class);

    public final UserSession session;
    public final ApiClient apiClient;
    private WeakReference<T> viewRef; // View接口类型的弱引用
    private rx.subscriptions.CompositeSubscription subscriptions; // 订阅
    private Context context;

    public BasePresenter(Context context) {
        this.context = context;
        apiClient = ApiClient.getInstance(context);
        session = UserSession.getInstance(context);
    }

    /**
     * 绑定view
     */
    protected void attachView(T view) {
        // A weak reference lets the view be collected while the presenter is still held; getView
        // then returns null.
        viewRef = new WeakReference<>(view);
        subscriptions = new rx.subscriptions.CompositeSubscription();
    }

    /**
     * 分离view
     */
    protected void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    /**
     * 获取view
     */
    public T getView() {
        return viewRef != null ? viewRef.get() : null;
    }

    /**
     * 停止subscriptions
     */
    protected void stopSubscriptions() {
        subscriptions.unsubscribe();
    }

    /**
     * 是否已解除订阅
     */
    protected boolean isSubscriptionClosed() {
        return subscriptions.isUnsubscribed();
    }

    /**
     * 创建订阅者，收到结果或出错时隐藏view的loading
     */
    public <R> Subscriber createSubscriber(rx.functions.Action1<? super R> onNext, BaseView view, boolean silent) {
        // The view is passed in separately from the attached one. Setting silent suppresses error
        // messages but still hides the loading indicator.
        return new ViewSubscriber(this, view, silent, onNext);
    }

    /**
     * 处理异常
     */
    public void handleError(BaseView view, Throwable throwable) {
        // An ApiException shows its own message and a ServerException shows a server-error notice;
        // any other throwable is treated as a network error.
        if (throwable instanceof ApiException) {
            view.showMessage(((ApiException) throwable).getErrorMessage());
        } else if (throwable instanceof ServerException) {
            view.showServerError();
        } else {
            view.showNetworkError();
        }
    }

    /**
     * 添加进订阅
     */
    public void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    /**
     * 是否已登陆
     */
    protected boolean isLoggedIn() {
        // The user counts as logged in when the cached token is neither null nor empty.
        return !TextUtils.isEmpty(CacheManager.getInstance(getContext()).getToken());
    }

    public Context getContext() {
        return context;
    }
}
