/*
 * Shows the reading-interest layout under a status bar styled with ImmersionBar, with a back
 * control that finishes the activity; nothing is loaded here.
 */
package com.bralefen.ebook.resource.activity;

import android.os.Bundle;
import android.view.View;

import com.MeltaBex.app.R;
import com.MeltaBex.app.databinding.ActivityReadingIntersetBinding;
import com.gyf.immersionbar.ImmersionBar;
import com.bralefen.ebook.resource.uitls.MyApplication;

public class ReadingInterestActivity extends BaseActivity {
    private ActivityReadingIntersetBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The existence check only logs, and the activity is added to the application's list
        // either way.
        MyApplication application = (MyApplication) getApplication();
        // 使用方法来检查 ReadingInterestActivity 是否存在
        if (application.isActivityExist(ReadingInterestActivity.class)) {
            System.out.println("[...]:找到已销毁 ReadingInterestActivity");
        }
        application.addActivity(this);

        binding = ActivityReadingIntersetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.default_title)
                .titleBar(binding.topView)
                .navigationBarEnable(false)
                .init();

        // The back control simply finishes this activity and passes no result back.
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 处理返回按钮点击事件
                finish();
            }
        });

    }

}
