/*
 * Single-method interface, so a lambda can implement it.
 */
package com.bralefen.ebook.resource.uitls;

public  interface JCallback {
    void onCountdownFinished();
}
