/*
 * Adds fling detection to a RecyclerView: each touch event passes through a GestureDetector, whose
 * onFling compares the start and end points and reports a swipe in one of four directions to the
 * registered GestureEventListener. The list still scrolls normally because each event then goes on
 * to the RecyclerView itself. A listener must be set before any fling crosses the threshold,
 * because onFling calls it without a null check.
 */
package com.bralefen.ebook.resource.uitls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class GestureRecyclerView extends RecyclerView {
    private GestureDetector gestureDetector;
    private GestureEventListener listener;

    public GestureRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public GestureRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GestureRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void setGestureEventListener(GestureEventListener listener) {
        this.listener = listener;
    }

    private void init(Context context) {
        System.out.println("[...]:----------------GestureRecyclerView.init----------------");
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                System.out.println("[...]:e1="+e1+",e2="+e2);
                // A null start or end event ends handling with no callback.
                if (e1 == null || e2 == null) return false;

                float deltaX = e2.getX() - e1.getX();
                float deltaY = e2.getY() - e1.getY();

                // The larger axis wins: deltaX 80 with deltaY 30 reports a right swipe of 80,
                // while deltaX 40 with deltaY -120 reports an up swipe of -120. A move of 50 px or
                // less on the winning axis reports nothing and returns false.
                if (Math.abs(deltaX) > Math.abs(deltaY)) {
                    if (deltaX > 50) {
                        listener.onSwipeRightEvent(deltaX);
                        return true;
                    } else if (deltaX < -50) {
                        listener.onSwipeLeftEvent(deltaX);
                        return true;
                    }
                } else {
                    // Screen y grows downward, so a finger moving up gives a negative deltaY.
                    if (deltaY < -50) {
                        listener.onSwipeUpEvent(deltaY);
                        return true;
                    } else if (deltaY > 50) {
                        listener.onSwipeDownEvent(deltaY);
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        // The detector's result is ignored, so a fling the detector reports is also scrolled by
        // the RecyclerView.
        return super.onTouchEvent(e);
    }
}
