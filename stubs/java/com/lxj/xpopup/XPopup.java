// Stand-in for the XPopup library: builder of the popups shown over the activity.
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class XPopup {

    public static class Builder {
        private final Context context;
        public boolean shadowBg = true, touchOutside = true, backPressed = true, destroyOnDismiss, requestFocus = true;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The argument is ignored here, while in XPopup hasStatusBarShadow, isCoverSoftInput and
         * isViewMode each change how the popup is shown; isViewMode, for example, shows it inside
         * the activity instead of in a dialog.
         */
        public Builder hasStatusBarShadow(boolean value) {
            return this;
        }

        public Builder isCoverSoftInput(boolean value) {
            return this;
        }

        public Builder isViewMode(boolean value) {
            return this;
        }

        public Builder hasShadowBg(boolean value) {
            shadowBg = value;
            return this;
        }

        public Builder isRequestFocus(boolean value) {
            requestFocus = value;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean value) {
            touchOutside = value;
            return this;
        }

        public Builder dismissOnBackPressed(boolean value) {
            backPressed = value;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean value) {
            destroyOnDismiss = value;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.info = this;
            return popupView;
        }

        /**
         * XPopup returns a LoadingPopupView here; this stub returns a plain centred popup holding
         * only a spinner on a dark rounded panel, with no text.
         */
        public BasePopupView asLoading() {
            return asCustom(new CenterPopupView(context) {
                @Override
                protected void addImplView(FrameLayout box) {
                    ProgressBar progressBar = new ProgressBar(getContext());
                    int padding = (int) (24 * getResources().getDisplayMetrics().density);
                    progressBar.setPadding(padding, padding, padding, padding);
                    progressBar.setBackground(panel(0xCC000000));
                    box.addView(progressBar);
                }
            });
        }

        public BasePopupView asConfirm(CharSequence title, CharSequence content, OnConfirmListener confirmListener) {
            return asConfirm(title, content, null, null, confirmListener, null, false);
        }

        public BasePopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelBtnText,
                                       CharSequence confirmBtnText, OnConfirmListener confirmListener,
                                       OnCancelListener cancelListener, boolean isHideCancel) {
            // XPopup returns a ConfirmPopupView built from its own layout; this stub builds the
            // title, text and buttons in code.
            return asCustom(new CenterPopupView(context) {
                @Override
                protected void addImplView(FrameLayout box) {
                    Context ctx = getContext();
                    int padding = (int) (20 * getResources().getDisplayMetrics().density);
                    LinearLayout layout = new LinearLayout(ctx);
                    layout.setOrientation(LinearLayout.VERTICAL);
                    layout.setPadding(padding, padding, padding, padding / 2);
                    layout.setBackground(panel(0xFFFFFFFF));
                    TextView titleView = new TextView(ctx);
                    titleView.setText(title);
                    titleView.setTextSize(18);
                    titleView.setTypeface(Typeface.DEFAULT_BOLD);
                    titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
                    layout.addView(titleView);
                    TextView contentView = new TextView(ctx);
                    contentView.setText(content);
                    contentView.setPadding(0, padding / 2, 0, padding / 2);
                    layout.addView(contentView);
                    LinearLayout buttons = new LinearLayout(ctx);
                    buttons.setGravity(Gravity.END);
                    Button cancel = new Button(ctx);
                    cancel.setText(cancelBtnText == null ? "取消" : cancelBtnText);
                    cancel.setVisibility(isHideCancel ? View.GONE : View.VISIBLE);
                    cancel.setOnClickListener(v -> {
                        dismiss();
                        if (cancelListener != null) cancelListener.onCancel();
                    });
                    buttons.addView(cancel);
                    Button confirm = new Button(ctx);
                    confirm.setText(confirmBtnText == null ? "确定" : confirmBtnText);
                    confirm.setOnClickListener(v -> {
                        dismiss();
                        if (confirmListener != null) confirmListener.onConfirm();
                    });
                    buttons.addView(confirm);
                    layout.addView(buttons);
                    box.addView(layout, new FrameLayout.LayoutParams(
                            (int) (getResources().getDisplayMetrics().widthPixels * .8f), FrameLayout.LayoutParams.WRAP_CONTENT));
                }
            });
        }

        private GradientDrawable panel(int color) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(color);
            drawable.setCornerRadius(12 * context.getResources().getDisplayMetrics().density);
            return drawable;
        }
    }
}
