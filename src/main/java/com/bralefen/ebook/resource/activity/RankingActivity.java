/*
 * Hosts three ranking tabs, each a BookRankingFragment whose "type" argument is COMPREHENSIVE,
 * MALE or FEMALE, paged by a view pager under a sliding tab strip. onCreate registers the activity
 * with the application and binds the layout and status bar. initFragmentsAndTabs then builds the
 * fragments and wires the back and search controls.
 */
package com.bralefen.ebook.resource.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.MeltaBex.app.R;
import com.MeltaBex.app.databinding.ActivityRankingBinding;
import com.gyf.immersionbar.ImmersionBar;
import com.bralefen.ebook.resource.fragment.BookRankingFragment;
import com.bralefen.ebook.resource.uitls.MyApplication;

import java.util.ArrayList;

public class RankingActivity extends BaseActivity {
    private ActivityRankingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The existence check only writes a log line, and addActivity runs whether or not an
        // earlier instance is found.
        MyApplication application = (MyApplication) getApplication();
        // 使用方法来检查 RankingActivity 是否存在
        if (application.isActivityExist(RankingActivity.class)) {
            System.out.println("[...]:找到已销毁 RankingActivity");
        }
        application.addActivity(this);

        binding = ActivityRankingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // titleBar(binding.topView) has ImmersionBar place topView below the status bar, which
        // uses dark icons on the default_title colour.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.default_title)
                .titleBar(binding.topView)
                .navigationBarEnable(false)
                .init();
        binding.rankingBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 处理返回按钮点击事件
                finish();
            }
        });
        initFragmentsAndTabs();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    // 设置fragment和tab数据
    private void initFragmentsAndTabs() {
        // Titles and fragments are matched by index: 综合 pairs with COMPREHENSIVE, 男生 with MALE and
        // 女生 with FEMALE. A new tab needs an entry in both, in the same position.
        String[] titles = new String[]{
                "综合", "男生", "女生"
        };
        ArrayList<Fragment> fragments = new ArrayList<>();
        if (fragments.isEmpty()){
            fragments.add(getRankingFragment(BookRankingFragment.COMPREHENSIVE));
            fragments.add(getRankingFragment(BookRankingFragment.MALE));
            fragments.add(getRankingFragment(BookRankingFragment.FEMALE));
        }
        binding.rankingSlidingTab.setViewPager(binding.rankingViewPager,titles,this,fragments);

        // 返回
        binding.rankingBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 处理返回按钮点击事件
                finish();
            }
        });

        // 跳转到搜索页面
        binding.rankingSearchCardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RankingActivity.this, SearchActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * The type travels in the fragment's arguments bundle under "type", which the system restores
     * when it re-creates the fragment, unlike a constructor parameter.
     */
    private BookRankingFragment getRankingFragment(String type) {
        BookRankingFragment rankingFragment = new BookRankingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        rankingFragment.setArguments(bundle);
        return rankingFragment;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
