/*
 * Shows one bundled HTML page in a WebView, chosen by the integer "type" intent extra, which also
 * sets the title text. It adds itself to MyApplication in onCreate and removes itself in
 * onDestroy.
 */
package com.bralefen.ebook.resource.activity

import android.os.Bundle
import com.MeltaBex.app.R
import com.MeltaBex.app.databinding.ActivityWebBinding
import com.gyf.immersionbar.ImmersionBar
import com.bralefen.ebook.resource.uitls.MyApplication

class WebActivity : BaseActivity() {
    private lateinit var binding: ActivityWebBinding
    /**
     * This stays empty unless type matches a case below, and it is loaded as it stands at the end
     * of onCreate.
     */
    private var url = ""
    override fun onResume() {
        super.onResume()
        println("[...]:----------------WebActivity.onResume----------------")

    }

    override fun onPause() {
        super.onPause()
        println("[...]:----------------WebActivity.onPause----------------")
        getAF().fragmentItem=1
    }

    override fun onDestroy() {
        super.onDestroy()
        (application as MyApplication).removeActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if ((application as MyApplication).isActivityExist(WebActivity::class.java)) {
            println("[...]:找到已销毁 WebActivity")
        }
        (application as MyApplication).addActivity(this)
        binding = ActivityWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.default_title)
            .titleBar(binding.topView)  // 指定状态栏填充高度（不会导致内容向上偏移）
            .navigationBarEnable(false)
            .init()
        // A missing extra defaults to 0. Type 0, or any value outside 1 to 5, matches no branch,
        // so titleTv keeps its layout text and url stays empty. For example, type 2 sets titleTv
        // and picks privacy_policy_ebook.html.
        when (intent.getIntExtra("type", 0)) {
            1 -> {
                binding.titleTv.text = "用户协议"
                url = "file:///android_asset/user_agreement.html"

            }

            2 -> {
                binding.titleTv.text = "隐私政策"
                url = "file:///android_asset/privacy_policy_ebook.html"
            }

            3 -> {
                binding.titleTv.text = "收集个人信息明示清单"
                url = "file:///android_asset/about_3.html"
            }
            4 -> {
                binding.titleTv.text = "儿童个人信息保护规则"
                url = "file:///android_asset/about_4.html"
            }
            5 -> {
                binding.titleTv.text = "青少年文明公约"
                url = "file:///android_asset/about_5.html"
            }

        }
        binding.back.setOnClickListener {
            onBackPressed()
        }


        // This runs after the when block, so it loads the chosen page or the empty default.
        binding.webView.loadUrl(url)
    }

}
