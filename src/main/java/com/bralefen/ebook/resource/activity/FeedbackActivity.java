/*
 * Only runs the base onCreate; it sets no layout and no listeners.
 */
package com.bralefen.ebook.resource.activity;

import android.os.Bundle;

public class FeedbackActivity extends BaseActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
