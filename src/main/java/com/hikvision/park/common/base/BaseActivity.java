/*
 * Abstract activity base that caches the application object and user session, then fixes the order
 * in which subclasses build their screen: views first, then data with any saved state, then
 * listeners. The toolbar's Up button steps back through the fragment back stack before closing the
 * activity. A custom title view inside the toolbar replaces the action bar's own title.
 */
package com.hikvision.park.common.base;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.hikvision.park.common.GlobalApplication;
import com.hikvision.park.common.dialog.LoadingDialog;
import com.hikvision.park.common.session.UserSession;
import com.hikvision.park.shaowu.R;

/**
 * Activity基类
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected GlobalApplication app;
    protected UserSession session;
    private LoadingDialog progressDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (GlobalApplication) getApplication();
        session = UserSession.getInstance(this);
        // Views are built before data and listeners so that both later steps can find widgets that
        // already exist.
        initViews();
        initData(savedInstanceState);
        initListeners();
    }

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void initViews();

    protected abstract void initListeners();

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean rst = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                // popBackStackImmediate returns false when the back stack is empty, and only then
                // is the activity finished, so Up first steps back through fragments.
                if (!getSupportFragmentManager().popBackStackImmediate()) {
                    finish();
                }
                rst = true;
                break;
        }
        return rst;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GlobalApplication.getRefWatcher().watch(this);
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
