/*
 * Builds a settings screen with three switches whose state is read from listStorage as strings and
 * written back on each toggle, plus a back button and a version label. onCreate registers the
 * activity with MyApplication and onDestroy removes it, so the two calls must stay paired. Stored
 * values are put into the switches before any change listener is attached, so restoring them shows
 * no toast and saves nothing.
 */
package com.bralefen.ebook.resource.activity

import android.os.Bundle
import android.widget.Toast
import com.MeltaBex.app.R
import com.MeltaBex.app.databinding.ActivitySettingBinding
import com.gyf.immersionbar.ImmersionBar
import com.bralefen.ebook.resource.uitls.MyApplication

class SettingActivity : BaseActivity() {
    private lateinit var binding: ActivitySettingBinding
    override fun onResume() {
        super.onResume()
        println("[...]:----------------SettingActivity.onResume----------------")

    }

    override fun onPause() {
        super.onPause()
        println("[...]:----------------SettingActivity.onPause----------------")
        // This runs on every pause, whether the screen is closing or only covered, so fragmentItem
        // is 1 in both cases.
        getAF().fragmentItem=1
    }

    override fun onDestroy() {
        super.onDestroy()
        (application as MyApplication).removeActivity(this)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The check runs before addActivity, so it can only find an instance registered earlier,
        // and it only logs.
        if ((application as MyApplication).isActivityExist(SettingActivity::class.java)) {
            println("[...]:找到已销毁 SettingActivity")
        }
        (application as MyApplication).addActivity(this)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.default_title)
            .titleBar(binding.topView)  // 指定状态栏填充高度（不会导致内容向上偏移）
            .navigationBarEnable(false)
            .init()
        binding.back.setOnClickListener {
            finish()
        }
        val adRecommend = getAF().listStorage.getSharedPreferences(this, "adRecommend")
        // A null result means no value was stored, so the switch keeps its layout default;
        // otherwise toBoolean gives true only for "true" in any letter case.
        if(adRecommend!=null){
            binding.adRecommend.isChecked = adRecommend.toBoolean()
        }

        val contentRecommend = getAF().listStorage.getSharedPreferences(this, "contentRecommend")
        if(contentRecommend!=null){
            binding.contentRecommend.isChecked = contentRecommend.toBoolean()
        }

        val unlockManager = getAF().listStorage.getSharedPreferences(this, "unlockManager")
        if(unlockManager!=null){
            binding.unlockManager.isChecked = unlockManager.toBoolean()
        }

        binding.versionName.text = "1.0.0"
        // Listeners are attached only after the restore above, because setting isChecked with them
        // in place would show a toast and re-save each stored value.
        binding.adRecommend.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                Toast.makeText(this,"个性化广告推荐已开启",Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this,"个性化广告推荐已关闭",Toast.LENGTH_SHORT).show()
            }
            // The value is saved as the text "true" or "false", which is the form toBoolean reads
            // back on the next onCreate.
            getAF().listStorage.saveSharedPreferences(this,"adRecommend", isChecked.toString())
        }
        binding.contentRecommend.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                Toast.makeText(this,"个性化内容推荐已开启",Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this,"个性化内容推荐已关闭",Toast.LENGTH_SHORT).show()
            }
            getAF().listStorage.saveSharedPreferences(this,"contentRecommend", isChecked.toString())
        }
        binding.unlockManager.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                Toast.makeText(this,"自动解锁已开启",Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this,"自动解锁已关闭",Toast.LENGTH_SHORT).show()
            }
            getAF().listStorage.saveSharedPreferences(this,"unlockManager", isChecked.toString())
        }

    }
}
