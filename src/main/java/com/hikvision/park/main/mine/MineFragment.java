/*
 * Tab view that reads the shared session. onResume writes the phone or the sign-in label into the
 * account row. checkLoggedIn, used by both row listeners, opens LoginRegisterActivity when signed
 * out and tells the caller whether to go on.
 */
package com.hikvision.park.main.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hikvision.park.common.base.BaseFragment;
import com.hikvision.park.loginregister.LoginRegisterActivity;
import com.hikvision.park.shaowu.R;

/**
 * Mine tab: the signed-in phone or the sign-in entry, and the parking records row.
 */
public class MineFragment extends BaseFragment {

    /**
     * Bound in onCreateView and rewritten on every resume.
     */
    private TextView accountTv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        accountTv = (TextView) view.findViewById(R.id.account_tv);
        accountTv.setOnClickListener(new AccountClickListener(this));
        view.findViewById(R.id.park_record_item).setOnClickListener(new ParkRecordClickListener(this));
        return view;
    }

    /**
     * The account is shown again on every resume, so it changes on the return from sign-in.
     */
    @Override
    public void onResume() {
        super.onResume();
        initToolbar(getString(R.string.mine));
        // When signed out, the login_register label serves as the sign-in prompt.
        accountTv.setText(session.isLoggedIn() ? session.getPhone() : getString(R.string.login_register));
    }

    /** Opens sign-in when signed out, as the Home grid does. */
    boolean checkLoggedIn() {
        if (session.isLoggedIn()) {
            return true;
        }
        // Returns false at once; the caller does not wait for sign-in, so the user taps again
        // after coming back.
        startActivity(new Intent(getActivity(), LoginRegisterActivity.class));
        return false;
    }
}
