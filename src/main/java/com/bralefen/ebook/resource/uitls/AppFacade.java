/*
 * Keeps app-wide state in one lazily created instance: getInstance builds it on the first call and
 * returns that same object afterwards. Other classes read and write its public fields directly, as
 * the chapter popup does with listStorage. clean drops the instance, so the next getInstance call
 * creates a fresh one with every field back at its initial value.
 */
package com.bralefen.ebook.resource.uitls;

import android.content.Context;
import android.content.Intent;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.util.Map;

public class AppFacade {


        /**
         * Being public, this lets callers create instances apart from the shared one, and those
         * never see the shared fields.
         */
        public AppFacade() {
        }

        private static AppFacade instance = null;

        public static AppFacade getInstance() {
            if (instance == null) {
                instance = new AppFacade();
            }
            return instance;
        }

        public static void clean() {
            instance = null;
        }

        //菜单跳转是否返回数据的请求码
        public int resultKey = 0;

        //点击弹窗后菜单项选择的变量，默认值为-1
        public int fragmentItem = -1;

        //启动应用程序的模式
        public int appRunMode = 100;

        //判断应用程序是否进入后台
        public int appToBackground = 1;

        public Map<String, Object> DPVideoPause = null;

        public Map<String, Object> DPVideoSend = null;

        //时间设定
        public int playInterval = 300;
        /**
         * A boxed Long starting at 0L; arithmetic on it unboxes, which throws NullPointerException
         * if it is ever set to null.
         */
        public Long ad_timestamp = 0L;

        //播放暂停服务
        public Intent playPauseServiceIntent = null;

        //应用Context
        public Context appContext = null;

        //字典式数据列表存储
        public ListStorage listStorage = new ListStorage();

        //应用令牌
        public TokenResponse accessToken = null;

        //APP开屏广告
        public CSJSplashAd mCsjSplashAd = null;

        //是否老用户
        public Boolean oldUser = false;

        //是否询问通知推送权限
        public Boolean requestNotification = false;

        //APP主程序入口
        public MyApplication myApp = null;

        public Boolean DetailsPlayPause = false;

        public Boolean DetailsPlayDestroy = false;

        //KEY值定义
        public String local_store_test_permission = "test_permission.txt";

        //书籍数据
        public String local_store_book_Info = "book_info.txt";

        //书架数据
        public String local_store_bookshelf = "bookshelf.txt";

}
