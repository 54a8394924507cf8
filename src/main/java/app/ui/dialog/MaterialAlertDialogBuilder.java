/*
 * Builds AppCompat alert dialogs with Material styling: the context is wrapped in the Material
 * dialog style, plus any overlay from the materialAlertDialogTheme attribute, before the parent
 * builder gets it. The constructor resolves the background insets, the fill color and, from API
 * 28, the platform dialog corner radius into two fields. create() then puts the inset rounded
 * background on the window and installs an OutsideTouchListener that uses the same insets. The
 * other setters forward to AlertDialog.Builder.
 */
package app.ui.dialog;

import app.ui.dispatch.ViewCompatState;
import app.ui.dispatch.ViewElevationCompat;


import attr.AttrResolver;
import color.ColorAttrReader;
import overlay.ThemeOverlay;

import shape.ShapeAppearanceBuilder;
import shape.ShapeBackgroundDrawable;

import android.view.ContextThemeWrapper;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.mivatia.module_mine.ui.fragment.UploadIconAgreeListener;
import com.mivatia.pastemanga.R;
import com.google.android.material.internal.ThemeEnforcement;

import java.util.WeakHashMap;

/**
 * 带背景内边距与圆角背景的对话框构建器
 */
public final class MaterialAlertDialogBuilder extends AlertDialog.Builder {

    /**
     * Rounded background filled with the resolved color; create() gives it the decor view's
     * elevation and wraps it in an InsetDrawable.
     */
    public final ShapeBackgroundDrawable backgroundDrawable;
    /**
     * Pixel insets, already in left/right order after the RTL swap; create() uses them both for
     * drawing and for the outside-touch hit area.
     */
    public final Rect backgroundInsets;

    // 用Material对话框样式包装context，并叠加主题属性中配置的对话框主题
    private static Context checkMaterialTheme(Context context) {
        TypedValue typedValue = AttrResolver.resolve(context, R.attr.materialAlertDialogTheme);
        // An unset attribute and a resolved 0 both mean no extra overlay.
        int materialAlertDialogThemeOverlay = typedValue == null ? 0 : typedValue.data;
        Context materialContext = ThemeOverlay.wrap(context, null, com.yalantis.ucrop.R.attr.alertDialogStyle,
                R.style.MaterialAlertDialog_MaterialComponents);
        if (materialAlertDialogThemeOverlay != 0) {
            materialContext = new ContextThemeWrapper(materialContext, materialAlertDialogThemeOverlay);
        }

        return materialContext;
    }

    // 不传主题，会加载主题属性中配置的对话框主题
    private static int getOverlayThemeResId(Context context, int overlayThemeResId) {
        // Only 0 falls back to the attribute, and the result can still be 0 when that attribute is
        // unset too.
        if (overlayThemeResId == 0) {
            // Try to retrieve the overlay attribute if it is not set.
            TypedValue tv = AttrResolver.resolve(context, R.attr.materialAlertDialogTheme);
            overlayThemeResId = tv == null ? 0 : tv.data;
        }
        return overlayThemeResId;
    }


    public MaterialAlertDialogBuilder(Context context, int themeResId) {
        super(checkMaterialTheme(context), getOverlayThemeResId(context, themeResId));
        // The parent's themed context, so every attribute read below sees both overlays.
        Context dialogContext = getContext();

        Resources.Theme theme = dialogContext.getTheme();

        int[] attributeSet = R.styleable.MaterialAlertDialog;
        int defStyleAttr = com.yalantis.ucrop.R.attr.alertDialogStyle;
        int defStyleRes = R.style.MaterialAlertDialog_MaterialComponents;

        ThemeEnforcement.checkCompatibleTheme(dialogContext, null, defStyleAttr, defStyleRes);

        ThemeEnforcement.checkTextAppearance(
                dialogContext,
                null,
                attributeSet,
                defStyleAttr,
                R.style.MaterialAlertDialog_MaterialComponents,
                new int[0]);

        // Styleable indexes 2, 3, 1 and 0 give the start, top, end and bottom insets; each falls
        // back to a library default dimension.
        TypedArray a =
                dialogContext.obtainStyledAttributes(null, attributeSet, defStyleAttr, defStyleRes);

        int backgroundInsetStart =
                a.getDimensionPixelSize(
                        2, dialogContext.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_start));
        int backgroundInsetTop =
                a.getDimensionPixelSize(
                        3, dialogContext.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_top));
        int backgroundInsetEnd =
                a.getDimensionPixelSize(
                        1, dialogContext.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_end));
        int backgroundInsetBottom =
                a.getDimensionPixelSize(
                        0, dialogContext.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_bottom));
        a.recycle();

        boolean rtl = dialogContext.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        // RTL布局时交换起止两侧的内边距
        if (rtl) {
            // Example: start 24 and end 16 give a Rect with left 24 and right 16 in LTR, but left
            // 16 and right 24 in RTL, since the rect stores sides, not start/end.
            int tmp = backgroundInsetStart;
            backgroundInsetStart = backgroundInsetEnd;
            backgroundInsetEnd = tmp;
        }

        this.backgroundInsets =
                new Rect(backgroundInsetStart, backgroundInsetTop, backgroundInsetEnd, backgroundInsetBottom);

        int defaultBackgroundColor =
                ColorAttrReader.getColor(dialogContext, MaterialAlertDialogBuilder.class.getCanonicalName(), R.attr.colorSurface);

        TypedArray alertDialogBackgroundNode =
                dialogContext.obtainStyledAttributes(null, attributeSet, defStyleAttr, defStyleRes);

        // Index 4 of the same styleable overrides the colorSurface fallback when the style sets
        // it.
        int backgroundColor = alertDialogBackgroundNode.getColor(4, defaultBackgroundColor);
        alertDialogBackgroundNode.recycle();

        ShapeBackgroundDrawable backgroundDrawable = new ShapeBackgroundDrawable(dialogContext, null, defStyleAttr, defStyleRes);
        backgroundDrawable.initElevationOverlay(dialogContext);
        backgroundDrawable.setFillColor(ColorStateList.valueOf(backgroundColor));
        // dialogCornerRadius exists only from API 28, so older versions keep the style's shape.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            final TypedValue value = new TypedValue();
            theme.resolveAttribute(android.R.attr.dialogCornerRadius, value, true);

            float dialogCornerRadius = value.getDimension(getContext().getResources().getDisplayMetrics());
            // Only a non-negative dimension value replaces the shape, setting all four corners
            // alike; for example, 8dp at density 2.0 becomes 16f pixels.
            if (value.type == TypedValue.TYPE_DIMENSION && dialogCornerRadius >= 0) {
                final ShapeAppearanceBuilder builder = backgroundDrawable.drawableState.shapeAppearanceModel.toBuilder();
                builder.setAllCornerSizes(dialogCornerRadius);
                backgroundDrawable.setShapeAppearanceModel(builder.build());
            }
        }

        this.backgroundDrawable = backgroundDrawable;
    }

    /**
     * Forwards to the parent setView but returns nothing, so it cannot be chained.
     */
    public final void setCustomView(View view) {
        MaterialAlertDialogBuilder alertDialogBuilder = (MaterialAlertDialogBuilder) super.setView(view);
    }

    /**
     * Sets the positive button to a fixed string resource with the given listener.
     */
    public final void setAgreeButton(UploadIconAgreeListener onclick) {
        MaterialAlertDialogBuilder alertDialogBuilder = (MaterialAlertDialogBuilder) super.setPositiveButton(R.string.mine_upload_icon_tips_agreen, onclick);
    }

    public final void setDialogTitle(String title) {
        MaterialAlertDialogBuilder alertDialogBuilder = (MaterialAlertDialogBuilder) super.setTitle(title);
    }

    @Override
    public final AlertDialog create() {
        // The dialog must exist first so that its window and decor view can receive the background
        // and the touch listener.
        AlertDialog dialog = super.create();
        Window window = dialog.getWindow();
        View dialogView = window.getDecorView();

        if (backgroundDrawable instanceof ShapeBackgroundDrawable) {
            WeakHashMap map = ViewCompatState.viewMap;
            // Copies the decor view's elevation into the drawable.
            backgroundDrawable.setElevation(ViewElevationCompat.getElevation(dialogView));
        }

        // Draws the background only inside the insets, leaving the window margin empty.
        window.setBackgroundDrawable(
                new InsetDrawable(
                        backgroundDrawable,
                        backgroundInsets.left,
                        backgroundInsets.top,
                        backgroundInsets.right,
                        backgroundInsets.bottom));

        // Taps in that margin land outside the content rectangle the listener computes and are
        // passed to the dialog as outside touches.
        dialogView.setOnTouchListener(new OutsideTouchListener(dialog, backgroundInsets));
        return dialog;
    }

    @Override
    public final AlertDialog.Builder setTitle(CharSequence title) {
        // Each override returns the parent's result cast to this class, keeping chained calls on
        // this builder.
        return (MaterialAlertDialogBuilder) super.setTitle(title);
    }

    @Override
    public final AlertDialog.Builder setPositiveButton(
            int textId, DialogInterface.OnClickListener listener) {
        return (MaterialAlertDialogBuilder) super.setPositiveButton(textId, listener);
    }

    @Override
    public final AlertDialog.Builder setNegativeButton(
            int textId, DialogInterface.OnClickListener listener) {
        return (MaterialAlertDialogBuilder) super.setNegativeButton(textId, listener);
    }

    @Override
    public final AlertDialog.Builder setView(View view) {
        return (MaterialAlertDialogBuilder) super.setView(view);
    }
}
