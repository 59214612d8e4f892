/*
 * Builds a countdown control and runs its timer. getCountdownButton stacks a circle image and a
 * CustomCircleView in a full-size FrameLayout, then at once starts a five-second linear animation
 * that drives the view's sweep angle from 360 down to 0 and calls the callback's
 * onCountdownFinished at the end. The animator and circleView fields are shared by the pause,
 * resume and stop methods, which act only on the control built by the latest getCountdownButton
 * call and do nothing before the first one. getLayoutParams and getTextView are separate helpers
 * for placing a control and finding a TextView inside a FrameLayout.
 */
package com.bralefen.ebook.resource.uitls;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.MeltaBex.app.R;

public class JUI {
    /**
     * Replaced on every getCountdownButton call, so the control methods reach only the latest
     * animator.
     */
    private ValueAnimator animator;
    private CustomCircleView circleView;

    //获取按钮相对屏幕的位置（屏幕宽高的四分之一处）
    public RelativeLayout.LayoutParams getLayoutParams(Context context, int buttonWidth, int buttonHeight) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // 获取屏幕的高度
        float dpHeight = displayMetrics.heightPixels / displayMetrics.density;
        // 获取屏幕的宽度
        float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
        System.out.println("[...]:displayMetrics.density=" + (displayMetrics.density));
        System.out.println("[...]:displayMetrics.widthPixels=" + (displayMetrics.widthPixels));
        System.out.println("[...]:displayMetrics.heightPixels=" + (displayMetrics.heightPixels));
        // The margins put the top-left corner at a quarter of the screen: with density 2.0 and
        // 1080x2340 pixels, the dp size is 540x1170, so the margins become 270 and 585 pixels; the
        // width and height arguments are used as pixels.
        float buttonX = dpWidth / 4;
        float buttonY = dpHeight / 4;
        System.out.println("[...]:dpWidth=" + dpWidth);
        System.out.println("[...]:dpHeight=" + dpHeight);
        System.out.println("[...]:buttonX=" + buttonX);
        System.out.println("[...]:buttonY=" + buttonY);
        System.out.println("[...]:----------------getLayoutParams----------------");
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(buttonWidth, buttonHeight);
        layoutParams.leftMargin = (int) (buttonX * displayMetrics.density);
        layoutParams.topMargin = (int) (buttonY * displayMetrics.density);
        return layoutParams;
    }

    //获取按钮中的文字
    public TextView getTextView(FrameLayout frameLayout) {
        // Only direct children are checked; the first TextView wins, and null comes back if there
        // is none.
        TextView textView = null;
        for (int i = 0; i < frameLayout.getChildCount(); i++) {
            View child = frameLayout.getChildAt(i);
            if (child instanceof TextView) {
                textView = (TextView) child;
                break;
            }
        }
        return textView;
    }

    //获取按钮
    public FrameLayout getCountdownButton(Context context, JCallback jCallback) {
        FrameLayout bg = new FrameLayout(context);
        bg.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        ImageView bgCircle = new ImageView(context);
        bgCircle.setImageResource(R.drawable.circle_200);
        // 150 is in pixels, so the circle's on-screen size changes with screen density.
        FrameLayout.LayoutParams bgCircleLayoutParams = new FrameLayout.LayoutParams(150, 150);
        bgCircle.setLayoutParams(bgCircleLayoutParams);
        bg.addView(bgCircle);
        circleView = new CustomCircleView(context);
        bg.addView(circleView);
        startAnimation(jCallback);
        return bg;
    }

    //启动动画
    private void startAnimation(JCallback jCallback) {
        System.out.println("[...]:----------------startAnimation----------------");
        // Counting from 360 down to 0 at a linear rate drops the angle by 72 degrees per second,
        // e.g. 270 after 1250 ms.
        animator = ValueAnimator.ofFloat(360f, 0f);
        animator.setDuration(5000);
        animator.addUpdateListener(animation -> {
            float angle = (float) animation.getAnimatedValue();
            circleView.setSweepAngle(angle);
        });
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // stopAndClearAnimation removes this listener first, so a cancel is not reported.
                jCallback.onCountdownFinished();
                System.out.println("[...]:----------------onAnimationEnd----------------");
            }
        });
        animator.start();
    }

    // 添加用于暂停和恢复动画的方法
    public void pauseAnimation() {
        // Both guards make the call a no-op before any button exists or when the animator is not
        // in the matching state.
        if (animator != null && animator.isRunning()) {
            animator.pause();
        }
    }

    public void resumeAnimation() {
        if (animator != null && animator.isPaused()) {
            animator.resume();
        }
    }

    public void stopAndClearAnimation() {
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        // The view is reset after cancel, so no later frame update draws over the reset state.
        if (circleView != null) {
            circleView.reset();
        }
    }
}
