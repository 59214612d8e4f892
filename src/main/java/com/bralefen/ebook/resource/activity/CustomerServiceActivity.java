/*
 * Shows the customer-service screen. It registers itself with the application object and inflates
 * its layout. It gives the status bar dark icons and the title color with topView as the title
 * bar, and closes when the back view is tapped.
 */
package com.bralefen.ebook.resource.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.MeltaBex.app.R;
import com.MeltaBex.app.databinding.ActivityCustomerServiceBinding;
import com.gyf.immersionbar.ImmersionBar;
import com.bralefen.ebook.resource.uitls.MyApplication;

public class CustomerServiceActivity extends BaseActivity {
    private ActivityCustomerServiceBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication myApplication = (MyApplication)getApplication();
        if (myApplication.isActivityExist(ReadingInterestActivity.class)) {
            System.out.println("[...]:找到已销毁 ReadingInterestActivity");
        }
        myApplication.addActivity(this);
        binding = ActivityCustomerServiceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.default_title)
                .titleBar(binding.topView)
                .navigationBarEnable(false)
                .init();
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomerServiceActivity.this.finish();
            }
        });
    }

    /**
     * Opens WebActivity with the number as its "type" extra, the same way AboutActivity opens its
     * agreement pages.
     */
    private void toWeb(int type) {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("type",type);
        startActivity(intent);
    }
}
