/*
 * Hosts a three-page ViewPager2 (bookshelf, bookstore, "my") driven by a custom footer tab bar
 * instead of swiping. onCreate registers the activity with MyApplication, builds the fragment list
 * and footer, and one second later runs the permission flow. The footer tags and the fragment list
 * share index order, so tag i opens page i. Across launches, initPermissions uses the MMKV key
 * "requestNotification" to switch between a one-time runtime permission request and a
 * notification-settings prompt.
 */
package com.MeltaBex.app

import android.Manifest
import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import com.MeltaBex.app.databinding.ActivityMainBinding
import com.gyf.immersionbar.ImmersionBar
import com.bralefen.ebook.resource.activity.BaseActivity
import com.bralefen.ebook.resource.adapter.FragmentAdapter
import com.bralefen.ebook.resource.fragment.BaseFragment
import com.bralefen.ebook.resource.fragment.BookshelfFragment
import com.bralefen.ebook.resource.fragment.BookstoreFragment
import com.bralefen.ebook.resource.fragment.MyFragment
import com.bralefen.ebook.resource.uitls.MyApplication
import com.lxj.xpopup.XPopup
import com.tbruyelle.rxpermissions3.RxPermissions
import com.tencent.mmkv.MMKV

class MainActivity : BaseActivity() {
    private var myFragment:MyFragment = MyFragment()
    private var bookshelfFragment: BookshelfFragment = BookshelfFragment()
    private var bookstoreFragment: BookstoreFragment = BookstoreFragment()
    /**
     * Adapter order is bookshelf, bookstore, "my" (indices 0, 1, 2), which must match the footer
     * tags set in initFooter.
     */
    private val fragments: MutableList<BaseFragment> = ArrayList()

    private val footerItems = ArrayList<View>()
    /**
     * Selects both the first highlighted footer tab and the first ViewPager page, so the two start
     * in step.
     */
    private var initSelectIndex = 0
    /**
     * The currently highlighted footer view, kept so onTabCheck can clear it when another tab is
     * chosen.
     */
    private var lastView: View? = null

    override fun onResume() {
        super.onResume()
        println("[...]:----------------MainActivity.onResume----------------")
    }

    override fun onPause() {
        super.onPause()
        println("[...]:----------------MainActivity.onPause----------------")

        println(binding.viewPager.currentItem)
        // Stores the visible page index (0–2) whenever the activity pauses, so other code can read
        // which tab was last shown.
        getAF().fragmentItem = binding.viewPager.currentItem
        println(getAF().fragmentItem)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        println("[...]:MainActivity.onLowMemory")
    }

    override fun onDestroy() {
        super.onDestroy()
        (application as MyApplication).removeActivity(this)//销毁时从集合中移除
        println("[...]:MainActivity.onDestroy")

        println(getAF().playPauseServiceIntent)
        // The service is stopped only if an intent was stored, and the field is then cleared so a
        // later destroy does not stop it again.
        if (getAF().playPauseServiceIntent != null) {
            stopService(getAF().playPauseServiceIntent)
            getAF().playPauseServiceIntent = null
        }
    }

    private lateinit var binding: ActivityMainBinding

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if ((application as MyApplication).isActivityExist(MainActivity::class.java)) {
            println("[...]:找到已销毁 MainActivity")
        }
        (application as MyApplication).addActivity(this)//创建时添加到集合
        println("[...]:MainActivity.onCreate")

        println(fragments.size)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .titleBar(binding.topView)
            .navigationBarEnable(false)
            .init()

        //ViewPager2 禁止滑动
        binding.viewPager.setUserInputEnabled(false)
        // With three pages, a limit of 2 keeps every fragment alive from any page, so switching
        // tabs does not rebuild them.
        binding.viewPager.setOffscreenPageLimit(2)

        // Must run before the adapter is set, because it highlights the tab for initSelectIndex
        // that setCurrentItem below then shows.
        initFooter()

        if (!bookshelfFragment.isAdded) {
            fragments.add(bookshelfFragment)
        }
        if (!bookstoreFragment.isAdded) {
            fragments.add(bookstoreFragment)
        }
        if (!myFragment.isAdded) {
            myFragment = MyFragment()
            fragments.add(myFragment)
        }

        println("[...]:fragments=$fragments")
        val pageAdapter = FragmentAdapter(this, fragments)
        binding.viewPager.adapter = pageAdapter
        binding.viewPager.setCurrentItem(initSelectIndex, false)

        // Permission work is delayed by 1000 ms on the main looper so it starts after the first
        // layout instead of during onCreate.
        Handler(Looper.getMainLooper()).postDelayed({
            initPermissions()
            initOceanEngine()
        }, 1000)
    }

    private fun initPermissions() {
        // Defaults to false, so on a first launch the else branch below requests runtime
        // permissions.
        getAF().requestNotification = MMKV.defaultMMKV().decodeBool("requestNotification", false)
        println("[...]:----------------initPermissions.0----------------")
        println("[...]:requestNotification=${getAF().requestNotification}")
        if (getAF().requestNotification == true) {
            println("[...]:Build.VERSION.SDK_INT.0=${Build.VERSION.SDK_INT}")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {//通知权限 Android13
                val notificationManager = getSystemService(NotificationManager::class.java)
                println("[...]:areNotificationsEnabled=${notificationManager.areNotificationsEnabled()}")
                // Only on Android 13 and later, and only when notifications are off, the user sees
                // a dialog that cannot be dismissed with back or an outside tap.
                if (!notificationManager.areNotificationsEnabled()) {
                    XPopup.Builder(this)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .isDestroyOnDismiss(true)
                        .asConfirm(
                            "",
                            "还未开启通知权限",
                            "取消",
                            "去开启",
                            {
                                // NEW_TASK plus EXTRA_APP_PACKAGE opens this app's own
                                // notification settings page.
                                val intent =
                                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).addFlags(
                                        Intent.FLAG_ACTIVITY_NEW_TASK
                                    ).putExtra(
                                        Settings.EXTRA_APP_PACKAGE,
                                        packageName
                                    )
                                startActivity(intent)
                            }, {
                                // Cancelling resets the flag, so the next launch goes back to the
                                // RxPermissions request instead of this dialog.
                                MMKV.defaultMMKV().encode("requestNotification", false)
                            },
                            false
                        )
                        .show()
                }
            }
        } else {
            //RxPermission v3版本的调用方式
            RxPermissions(this).request(
                Manifest.permission.POST_NOTIFICATIONS,//通知权限 Android13
                Manifest.permission.ACCESS_NOTIFICATION_POLICY,
                Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE
            )
                .subscribe {
                    println("[...]:权限申请完了")
                    // Runs once the request emits, whatever the granted result, so the next launch
                    // checks notification state instead of asking again.
                    MMKV.defaultMMKV().encode("requestNotification", true)
                }
        }
    }

    private fun initFooter() {
        binding.footerItem0.also { footerItems.add(it) }
        binding.footerItem1.also { footerItems.add(it) }
        binding.footerItem2.also { footerItems.add(it) }

        for (i in footerItems.indices) {
            val item = footerItems[i]
            // The tag is the page index that onTabCheck passes to setCurrentItem; for example,
            // footerItem2 gets tag 2 and opens MyFragment.
            item.tag = i
            item.setOnClickListener { view -> onTabCheck(view) }
            if (i == initSelectIndex) {
                lastView = item
                item.isSelected = true
            }
        }
    }

    private fun onTabCheck(view: View?) {
        // A tap on the tab that is already selected does nothing, so the page is not set again.
        if (view!!.tag == null || view.isSelected == true) return
        if (lastView != null) lastView!!.isSelected = false
        view.isSelected = true
        binding.viewPager.setCurrentItem(view.tag as Int, false)
        lastView = view
    }

    @SuppressLint("MissingSuperCall")
    @Deprecated("Deprecated in Java", ReplaceWith("moveTaskToBack(false)"))
    override fun onBackPressed() {
        // Back sends the task to the background instead of finishing the activity; without super,
        // the activity and its fragments stay alive.
        moveTaskToBack(false)//指定将应用退居后台
    }
}
