/*
 * Shows the user's profile page. On each resume it writes the stored user id into the ID line and
 * attaches handlers that open the settings, about, customer service and reading interest screens.
 */
package com.bralefen.ebook.resource.fragment

import android.content.Intent
import android.view.View
import com.MeltaBex.app.databinding.FragmentMyBinding
import com.bralefen.ebook.resource.activity.AboutActivity
import com.bralefen.ebook.resource.activity.CustomerServiceActivity
import com.bralefen.ebook.resource.activity.ReadingInterestActivity
import com.bralefen.ebook.resource.activity.SettingActivity
import com.tencent.mmkv.MMKV

class MyFragment : BaseFragment() {
    private lateinit var binding: FragmentMyBinding

    override fun getContentView(): View? {
        binding = FragmentMyBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getLayoutId(): Int {
        TODO("Not yet implemented")
    }

    override fun init(view: View?) {
        TODO("Not yet implemented")
    }

    override fun initResumeData() {
        super.initResumeData()
        // Reads the Int stored under "userId" in the default MMKV instance. If nothing was stored,
        // decodeInt returns 0 and the text reads "ID: 0". Reading it on each resume picks up a
        // changed id after returning from another screen.
        binding.userId.text = String.format("ID: %s", MMKV.defaultMMKV().decodeInt("userId"))
    }

    override fun initResumeEvent() {
        super.initResumeEvent()
        // Handlers are re-attached on each resume; each setOnClickListener call replaces the
        // previous listener on that view.
        binding.setting.setOnClickListener {
            startActivity(Intent(context, SettingActivity::class.java))
        }
        binding.about.setOnClickListener {
            startActivity(Intent(context, AboutActivity::class.java))
        }
        binding.customerService.setOnClickListener {
            startActivity(Intent(context, CustomerServiceActivity::class.java))
        }
        binding.readingInterestLayout.setOnClickListener {
            startActivity(Intent(context, ReadingInterestActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        println("[...]:----------------MyFragment.onResume----------------")
    }
}
