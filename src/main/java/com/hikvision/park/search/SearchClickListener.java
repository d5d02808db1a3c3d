/*
 * Starts a keyword search with the text of the fragment's keyword field and the city and business
 * type from its arguments.
 */
package com.hikvision.park.search;

import android.os.Bundle;
import android.view.View;

class SearchClickListener implements View.OnClickListener {

    final SearchFragment fragment;

    SearchClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The city and business type are the ones the caller passed in.
        Bundle args = fragment.getArguments();
        // The keyword is trimmed, so one of only spaces is dropped by the empty check in
        // SearchPresenter.search.
        fragment.presenter.search(args.getString("locate_city"),
                fragment.keywordEt.getText().toString().trim(), args.getInt("business_type"));
    }
}
