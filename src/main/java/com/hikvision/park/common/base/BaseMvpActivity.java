/*
 * Abstract activity base for the presenter pattern: onCreate caches the application and session,
 * builds the presenter through createPresenter, then runs view, data and listener setup in that
 * order. The presenter is bound to the activity on each resume, has its subscriptions stopped on
 * each pause, and is detached on destroy, so its requests live only between resume and pause. The
 * class also keeps a single loading dialog, opens the login screen and sets up a toolbar with a
 * custom title.
 */
package com.hikvision.park.common.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.hikvision.park.common.GlobalApplication;
import com.hikvision.park.common.dialog.LoadingDialog;
import com.hikvision.park.common.session.UserSession;
import com.hikvision.park.loginregister.LoginRegisterActivity;
import com.hikvision.park.shaowu.R;

/**
 * 实现mvp模式的activity基类
 */

public abstract class BaseMvpActivity<V, T extends BasePresenter> extends AppCompatActivity {

    protected GlobalApplication app;
    public T presenter;
    protected UserSession session;

    private LoadingDialog progressDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (GlobalApplication) getApplication();
        session = UserSession.getInstance(this);
        // The presenter exists before initViews and initData run, so subclass setup can use it,
        // but no view is attached to it until onResume.
        presenter = createPresenter();
        initViews();
        initData(savedInstanceState);
        initListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is an unchecked cast, so the concrete activity must implement the view type V
        // itself.
        presenter.attachView((V) this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.stopSubscriptions();
    }

    protected abstract void initData(Bundle savedInstanceState);

    public abstract T createPresenter();

    protected abstract void initViews();

    protected abstract void initListeners();

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean rst = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Unlike the non-presenter base, Up always finishes the activity without popping
                // fragments.
                finish();
                rst = true;
                break;
        }
        return rst;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        GlobalApplication.getRefWatcher().watch(this);
    }

    protected void showProgress(String message, boolean cancelable) {
        // Any dialog already shown is dismissed first, so this activity has at most one loading
        // dialog open.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = LoadingDialog.show(this, message, cancelable);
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
        startActivity(new Intent(this, LoginRegisterActivity.class));
    }

    protected void initToolbar(String title) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayShowTitleEnabled(false);
            }
            TextView textTitle = (TextView) toolbar.findViewById(com.hikvision.common.R.id.title);
            textTitle.setText(title);
        }
    }

}
