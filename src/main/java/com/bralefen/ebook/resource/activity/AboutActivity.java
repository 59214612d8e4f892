/*
 * Shows the about screen. It registers itself with the application object and inflates its layout.
 * It then styles the status bar and wires three taps: back closes the screen, and the
 * user-agreement and privacy-policy texts open WebActivity through toWeb with type 1 or 2.
 */
package com.bralefen.ebook.resource.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.MeltaBex.app.R;
import com.MeltaBex.app.databinding.ActivityAboutBinding;
import com.gyf.immersionbar.ImmersionBar;
import com.bralefen.ebook.resource.uitls.MyApplication;

public class AboutActivity extends BaseActivity{
    private ActivityAboutBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication myApplication = (MyApplication)getApplication();
        if (myApplication.isActivityExist(ReadingInterestActivity.class)) {
            System.out.println("[...]:找到已销毁 ReadingInterestActivity");
        }
        myApplication.addActivity(this);
        binding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Gives the status bar dark icons and the title color, and makes topView the title bar so
        // content sits below it; navigation bar styling stays off.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.default_title)
                .titleBar(binding.topView)
                .navigationBarEnable(false)
                .init();
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AboutActivity.this.finish();
            }
        });
        binding.userAgreementTextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toWeb(1);
            }
        });
        binding.privacyPolicyEbookTextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toWeb(2);
            }
        });

    }
    /**
     * Passes the number as the "type" extra; 1 and 2 are the only values the two links above pass.
     */
    private void toWeb(int type) {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("type",type);
        startActivity(intent);
    }
}
