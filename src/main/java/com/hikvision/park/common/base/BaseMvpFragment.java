/*
 * Abstract fragment base for the presenter pattern: onCreate caches the host activity, application
 * and session and builds the presenter. The presenter is attached on each resume, has its
 * subscriptions stopped on each pause, and is detached when the view is destroyed. It therefore
 * outlives a destroyed view and is attached again if the fragment resumes with a new one. Helpers
 * show one loading dialog at a time, open the login screen, and install the layout's toolbar with
 * a title.
 */
package com.hikvision.park.common.base;

import android.content.Intent;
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
import com.hikvision.park.loginregister.LoginRegisterActivity;
import com.hikvision.park.shaowu.R;

/**
 * 实现mvp模式的fragment基类
 */

public abstract class BaseMvpFragment<V, T extends BasePresenter> extends Fragment {

    public FragmentActivity activity;
    public GlobalApplication app;
    public T presenter;
    protected UserSession session;

    private LoadingDialog progressDialog = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (GlobalApplication) getActivity().getApplication();
        activity = getActivity();
        session = UserSession.getInstance(getActivity());
        presenter = createPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is an unchecked cast, so the concrete fragment must implement the view type V.
        presenter.attachView((V) this);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.stopSubscriptions();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching here rather than in onDestroy drops the presenter's link to the fragment as
        // soon as its layout is gone.
        presenter.detachView();
        GlobalApplication.getRefWatcher().watch(this);
    }

    protected void showProgress(String message, boolean cancelable) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // The host activity is used as the context, so this must be called while the fragment is
        // attached.
        progressDialog = LoadingDialog.show(getActivity(), message, cancelable);
    }

    protected void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * 回到登陆页
     */
    public void navigateToLogin() {
        startActivity(new Intent(getActivity(), LoginRegisterActivity.class));
    }

    public abstract T createPresenter();

    protected void initToolbar() {
        View view = getView();
        if (view != null) {
            Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
            if (toolbar != null) {
                ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
                ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setDisplayShowTitleEnabled(false);
                }
            }
        }
    }

    protected void setToolbarTitle(String title) {
        // initToolbar runs first, so each title change also installs the toolbar as the action bar
        // again; if no title view is found, the text is not set.
        initToolbar();
        View view = getView();
        if (view != null) {
            Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
            if (toolbar != null) {
                TextView textTitle = (TextView) toolbar.findViewById(com.hikvision.common.R.id.title);
                if (textTitle != null) {
                    textTitle.setText(title);
                }
            }
        }
    }

}
