/*
 * Abstract fragment base that, in onCreate, caches the host activity, the application and the user
 * session for subclasses. A composite subscription is unsubscribed whenever the fragment pauses.
 * After the view is destroyed, the fragment is passed to the application's reference watcher.
 * initToolbar installs the fragment layout's toolbar as the host activity's action bar and gives
 * it a custom title.
 */
package com.hikvision.park.common.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.hikvision.park.common.GlobalApplication;
import com.hikvision.park.common.dialog.LoadingDialog;
import com.hikvision.park.common.session.UserSession;
import com.hikvision.park.shaowu.R;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends Fragment {
    protected FragmentActivity activity;
    public GlobalApplication app;
    protected UserSession session;
    /**
     * 订阅，需要取消订阅
     */
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    private LoadingDialog progressDialog = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() returns the host here because onCreate runs after the fragment has been
        // attached.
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
        GlobalApplication.getRefWatcher().watch(this);
    }

    protected void initToolbar(String title) {
        // getView() is null until onCreateView has returned, so calling this earlier changes
        // nothing.
        View view = getView();
        if (view != null) {
            Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
            if (toolbar != null) {
                ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
                ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setDisplayShowTitleEnabled(false);
                }

                TextView textTitle = (TextView) toolbar.findViewById(com.hikvision.common.R.id.title);
                textTitle.setText(title);
            }
        }
    }
}
