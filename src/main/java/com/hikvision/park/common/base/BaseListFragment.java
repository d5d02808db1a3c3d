/*
 * Abstract list-fragment base with the same setup as the plain fragment base. It caches the host
 * activity, application and user session in onCreate, unsubscribes its composite subscription on
 * pause, and passes itself to the application's reference watcher once its view is destroyed.
 */
package com.hikvision.park.common.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.ListFragment;

import com.hikvision.park.common.GlobalApplication;
import com.hikvision.park.common.session.UserSession;

/**
 * ListFragment基类
 */
public abstract class BaseListFragment extends ListFragment {
    protected FragmentActivity activity;
    protected GlobalApplication app;
    protected UserSession session;
    /**
     * 订阅，需要取消订阅
     */
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (GlobalApplication) getActivity().getApplication();
        activity = getActivity();
        session = UserSession.getInstance(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        // 取消所有订阅
        subscriptions.unsubscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Watching starts as soon as the view is gone, not when the fragment itself is destroyed.
        GlobalApplication.getRefWatcher().watch(this);
    }
}
