/*
 * Receives swipe callbacks carrying the signed distance in pixels, negative for up and left
 * swipes.
 */
package com.bralefen.ebook.resource.uitls;

public interface GestureEventListener {
        void onSwipeUpEvent(float distance);

        void onSwipeDownEvent(float distance);

        void onSwipeLeftEvent(float distance);

        void onSwipeRightEvent(float distance);
    }
