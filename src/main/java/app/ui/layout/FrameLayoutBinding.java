/*
 * Exposes a single FrameLayout as a ViewBinding whose root is that same layout, with no child view
 * fields.
 */
package app.ui.layout;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * FrameLayout布局视图绑定类
 * 为FrameLayout根视图提供视图绑定功能
 *
 */
final public class FrameLayoutBinding implements ViewBinding {

    /** 根视图，为FrameLayout实例 */
    final public FrameLayout root;

    /**
     * 构造函数
     *
     * @param root 根FrameLayout视图
     */
    public FrameLayoutBinding(FrameLayout root) {
        // Stored as given; getRoot returns this exact instance.
        this.root = root;
    }

    /**
     * 获取根视图
     *
     * @return 根FrameLayout视图
     */
    @Override
    final public View getRoot() {
        return root;
    }
}
