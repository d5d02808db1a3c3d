/*
 * Draws a solid line after each RecyclerView item. getItemOffsets reserves size pixels below each
 * item when orientation is 0, or to its right for any other value. onDraw paints a rectangle of
 * the paint's colour into that gap for every attached child. Both methods read the same
 * orientation and size, so the line always fills exactly the reserved gap.
 */
package com.hikvision.common.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider lines between RecyclerView items.
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int size;
    private final Paint paint = new Paint();

    /**
     * @param orientation 0: a line under each item of a vertical list; otherwise a line to the
     *                    right of each item of a horizontal list
     * @param size        line thickness in pixels; 0 draws nothing
     * @param color       line colour
     */
    public RecyclerViewDivider(Context context, int orientation, int size, int color) {
        this.orientation = orientation;
        this.size = size;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        if (orientation == 0) {
            // Only the bottom offset is set, so the last item gets a line under it as well.
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == 0) {
                // Runs across the list's width inside its horizontal padding, from the child's
                // bottom edge down size pixels; with size 0 the rectangle is empty.
                canvas.drawRect(parent.getPaddingLeft(), child.getBottom(),
                        parent.getWidth() - parent.getPaddingRight(), child.getBottom() + size, paint);
            } else {
                // The horizontal-list counterpart: from the child's right edge across size pixels,
                // within the list's vertical padding.
                canvas.drawRect(child.getRight(), parent.getPaddingTop(), child.getRight() + size,
                        parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
