// Stand-in for the XPopup library's popup: a full-size overlay added to the activity's decor view.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.XPopup;

public class BasePopupView extends FrameLayout {
    public XPopup.Builder info;
    int popupGravity = Gravity.CENTER;
    private FrameLayout box;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
        info = new XPopup.Builder(context);
        setClickable(true);
        setOnClickListener(v -> {
            if (info.touchOutside) dismiss();
        });
        setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) return false;
            if (event.getAction() == KeyEvent.ACTION_UP && info.backPressed) dismiss();
            return true;
        });
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected int getMaxHeight() {
        return 0;
    }

    protected void addImplView(FrameLayout box) {
        LayoutInflater.from(getContext()).inflate(getImplLayoutId(), box, true);
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    protected void onDestroy() {
    }

    /**
     * Adds this view straight into the activity's decor view with no animation, whereas XPopup by
     * default shows the popup in its own dialog window with an animation.
     */
    public BasePopupView show() {
        if (showing) return this;
        if (box == null) {
            box = new FrameLayout(getContext()) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    int max = BasePopupView.this.getMaxHeight();
                    if (max > 0)
                        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(MeasureSpec.getSize(heightMeasureSpec), max), MeasureSpec.AT_MOST);
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                }
            };
            box.setClickable(true);
            int width = popupGravity == Gravity.BOTTOM ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT;
            addView(box, new LayoutParams(width, LayoutParams.WRAP_CONTENT, popupGravity));
            addImplView(box);
            onCreate();
        }
        setBackgroundColor(info.shadowBg ? 0x80000000 : 0);
        Context context = getContext();
        while (!(context instanceof Activity)) context = ((ContextWrapper) context).getBaseContext();
        ViewGroup decorView = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        decorView.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        if (info.requestFocus) {
            setFocusableInTouchMode(true);
            requestFocus();
        }
        onShow();
        return this;
    }

    /**
     * Removes the view at once, whereas XPopup first plays a dismiss animation and calls onDismiss
     * after it.
     */
    public void dismiss() {
        if (!showing) return;
        showing = false;
        ((ViewGroup) getParent()).removeView(this);
        onDismiss();
        if (info.destroyOnDismiss) onDestroy();
    }

    public boolean isDismiss() {
        return !showing;
    }
}
