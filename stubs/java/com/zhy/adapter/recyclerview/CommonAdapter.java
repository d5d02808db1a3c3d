// Stand-in for CommonAdapter of the base-rvadapter library (com.zhy:base-rvadapter), which Maven
// does not serve. Written from the app's callers.
package com.zhy.adapter.recyclerview;

import android.content.Context;

import java.util.List;

/** An adapter whose rows all come from one layout; subclasses fill them in convert. */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {
    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        super(context, layoutId, datas);
    }
}
