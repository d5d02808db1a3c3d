package com.hikvision.park.user.platebinding;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.hikvision.park.common.activity.NoteViewActivity;

/**
 * 使用指南点击
 *
 */
class NoteClickableSpan extends ClickableSpan {

    final PlateNumEditFragment fragment;

    NoteClickableSpan(PlateNumEditFragment plateNumEditFragment) {
        fragment = plateNumEditFragment;
    }


    /**
     * Opens NoteViewActivity on the auto-deduction notes (note_type 4). The extra keys must match the
     * ones that activity reads.
     */
    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(fragment.getActivity(), NoteViewActivity.class);
        intent.putExtra("note_type", 4);
        // 车牌绑定时 parkId 固定传0
        intent.putExtra("park_id", 0);
        fragment.startActivity(intent);
    }
}
