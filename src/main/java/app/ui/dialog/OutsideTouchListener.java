/*
 * Routes touches on a dialog's decor view that miss the content area to the dialog as outside
 * touches. The constructor keeps the dialog, the left and top insets of the given rect, and the
 * scaled window touch slop. On each event, onTouch rebuilds the content rectangle from
 * android.R.id.content shifted by those insets; touches inside it return false, so normal dispatch
 * goes on.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 外部触摸监听器类
 * 该类用于处理对话框外部触摸事件，当用户触摸对话框外部区域时触发特定操作
 */
final public class OutsideTouchListener implements View.OnTouchListener {
    /** 对话框实例 */
    public final Dialog dialogInstance;
    /** 左边距 */
    public final int leftMargin;
    /** 顶部边距 */
    public final int topMargin;
    /** 滑动阈值 */
    public final int slopThreshold;

    /**
     * 构造函数
     * 初始化外部触摸监听器
     *
     * @param dialog 对话框实例
     * @param margins 对话框边距矩形
     */
    public OutsideTouchListener(Dialog dialog, Rect margins) {
        dialogInstance = dialog;
        leftMargin = margins.left;
        topMargin = margins.top;
        final ViewConfiguration viewConfig = ViewConfiguration.get(dialog.getContext());
        slopThreshold = viewConfig.getScaledWindowTouchSlop();
    }

    /**
     * 处理触摸事件
     * 判断触摸事件是否在对话框内容区域外部，如果是外部触摸则执行相应处理
     *
     * @param touchedView 触摸的视图
     * @param motionEvent 触摸事件对象
     * @return 事件是否已被消费
     */
    @Override
    public final boolean onTouch(View touchedView, MotionEvent motionEvent) {
        final View contentLayout = touchedView.findViewById(android.R.id.content);
        // Example: a left inset of 24 with content at left 0 and width 600 gives x from 24 to 624,
        // so a tap at x 10 is outside.
        final int contentLeft = leftMargin + contentLayout.getLeft();
        final int contentRight = contentLeft + contentLayout.getWidth();
        final int contentTop = topMargin + contentLayout.getTop();
        final int contentBottom = contentTop + contentLayout.getHeight();
        final RectF contentRect = new RectF(contentLeft, contentTop, contentRight, contentBottom);

        if (contentRect.contains(motionEvent.getX(), motionEvent.getY())) {
            return false;
        }

        // Changes go to a copy, leaving the event given to the view as it was.
        final MotionEvent clonedEvent = MotionEvent.obtain(motionEvent);
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            clonedEvent.setAction(MotionEvent.ACTION_OUTSIDE);
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // Below API 28 the copy is turned into a DOWN placed past the slop; for example, slop
            // 16 puts it at (-17, -17), which Dialog.onTouchEvent reads as out of bounds.
            clonedEvent.setAction(MotionEvent.ACTION_DOWN);
            clonedEvent.setLocation(-slopThreshold - 1, -slopThreshold - 1);
        }

        touchedView.performClick();
        return dialogInstance.onTouchEvent(clonedEvent);
    }
}
