/*
 * Shows book categories as selectable tags above a two-page pager, with a male page at index 0 and
 * a female page at index 1, each holding a BookClassifyFragment that lists books. The gender field
 * follows the shown page (1 for the first, 0 for the second) and picks both the stored tag list
 * and the fragment that receives queries. requestBooksClassification reads the tag list from local
 * storage, refetching it when it is missing or more than two hours old, and setupTags turns it
 * into clickable TextViews. Tag clicks and the two completion buttons build query strings such as
 * "CLASSIFY-<tag>_GENDER-1_FULL-1" and hand them to the shown gender's fragment after resetting it
 * to page 1.
 */
package com.bralefen.ebook.resource.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.MeltaBex.app.R;
import com.MeltaBex.app.databinding.ActivityClassifyBinding;
import com.alibaba.fastjson2.JSON;
import com.google.android.flexbox.FlexboxLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.bralefen.ebook.resource.fragment.BookClassifyFragment;
import com.bralefen.ebook.resource.model.BookClassifyModel;
import com.bralefen.ebook.resource.model.BookClassifyWrapperModel;
import com.bralefen.ebook.resource.uitls.DateUtil;
import com.bralefen.ebook.resource.uitls.JUtils;
import com.bralefen.ebook.resource.uitls.ListStorage;
import com.bralefen.ebook.resource.uitls.MyApplication;
import com.bralefen.ebook.resource.uitls.OkHttpUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ClassifyActivity extends BaseActivity {
    private ActivityClassifyBinding binding;
    private BasePopupView loadingPopup;
    /**
     * Both fragments are created in initFragmentsAndTabs; the send methods call into them, so they
     * must exist before any tag or filter click.
     */
    BookClassifyFragment maleBookClassifyFragment = null;
    BookClassifyFragment femaleBookClassifyFragment = null;
    /**
     * Tag source for setupTags: the stored or fetched list for the shown gender, or null when
     * neither is usable.
     */
    List<BookClassifyModel> bookClassifyModelList = new ArrayList<>();
    /**
     * Whether tags past the first MAX_TAGS_COLLAPSED are shown; set back to false on every page
     * change.
     */
    private boolean isExpanded = false;
    private static final int MAX_TAGS_COLLAPSED = 3;
    /**
     * 1 while the first (male) page is shown and 0 on the second; it is also the "user" value sent
     * to the server.
     */
    private int gender = 1;
    /**
     * The highlighted tag, or null; its text is what tag queries and the completion buttons send.
     */
    private TextView currentSelectedTag = null;
    /**
     * Tag that setupTags highlighted again after a rebuild because its text matched
     * previouslySelectedTagText; the next tag click clears it.
     */
    private TextView previouslySelectedTag = null;
    /**
     * Text of the tag that was selected before the last rebuild, used to highlight the same name
     * in the new list.
     */
    private String previouslySelectedTagText = null;
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication myApplication = (MyApplication)getApplication();
        if (myApplication.isActivityExist(ClassifyActivity.class)) {
            System.out.println("[...]:找到已销毁 FullActivity");
        }
        myApplication.addActivity(this);
        binding = ActivityClassifyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.default_title)
                .titleBar(binding.topView)
                .navigationBarEnable(false)
                .init();
        binding.classifyBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClassifyActivity.this.finish();
            }
        });
        // Created before the first request because requestFailure checks and shows this popup, and
        // it may run from that request's callbacks.
        this.loadingPopup  = new XPopup.Builder(this).asLoading();
        initFragmentsAndTabs();
        requestBooksClassification();
        binding.classifyButtonToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 切换按钮的选中状态
                v.setSelected(!v.isSelected());
                // Expands or collapses the tags to match the button state just flipped.
                toggleTags();
            }
        });
        // Completion filter that excludes the serialize button. Selecting it sends FULL-1, joined
        // to the selected tag if there is one. Deselecting it falls back to the tag-only query, or
        // sends nothing when no tag is selected.
        binding.classifyCompleteTextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView currentTextView = (TextView) v;
                TextView siblingTextView = binding.classifySerializeTextview;
                boolean isSelected = currentTextView.isSelected();

                if (isSelected) {
                    currentTextView.setSelected(false);
                    currentTextView.setBackgroundResource(R.drawable.tag_background_unselected);
                    if (currentSelectedTag != null) {
                        String str = "CLASSIFY-" + currentSelectedTag.getText();
                        sendRequestClassify(str);
                    }
                } else {
                    currentTextView.setSelected(true);
                    currentTextView.setBackgroundResource(R.drawable.tag_background_selected);
                    siblingTextView.setSelected(false);
                    siblingTextView.setBackgroundResource(R.drawable.tag_background_unselected);
                    if (currentSelectedTag != null) {
                        String str = "CLASSIFY-" + currentSelectedTag.getText();
                        sendRequestClassifyWithFull(str,"FULL-1");
                    }else{
                        sendRequestClassify("FULL-1");
                    }
                }
            }
        });
        // Works like the complete button but with FULL-0; for example, tag text X on the second
        // page gives "CLASSIFY-X_GENDER-0_FULL-0".
        binding.classifySerializeTextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView currentTextView = (TextView) v;
                TextView siblingTextView = binding.classifyCompleteTextview;
                boolean isSelected = currentTextView.isSelected();

                if (isSelected) {
                    currentTextView.setSelected(false);
                    currentTextView.setBackgroundResource(R.drawable.tag_background_unselected);
                    if (currentSelectedTag != null) {
                        String str = "CLASSIFY-" + currentSelectedTag.getText();
                        sendRequestClassify(str);
                    }
                } else {
                    currentTextView.setSelected(true);
                    currentTextView.setBackgroundResource(R.drawable.tag_background_selected);
                    siblingTextView.setSelected(false);
                    siblingTextView.setBackgroundResource(R.drawable.tag_background_unselected);
                    if (currentSelectedTag != null) {
                        String str = "CLASSIFY-" + currentSelectedTag.getText();
                        sendRequestClassifyWithFull(str,"FULL-0");
                    }else{
                        sendRequestClassify("FULL-0");
                    }
                }
            }
        });
        binding.classifyViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    gender = 1;
                }else{
                    gender = 0;
                }
                binding.classifyButtonToggle.setSelected(false);
                isExpanded = false;
                cancelIsFullSelected();
                requestBooksClassification();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Adds the male fragment before the female one so pager index 0 maps to gender 1 in
     * onPageSelected, then binds the sliding tab to the pager with the two titles.
     */
    private void initFragmentsAndTabs() {
        String[] tabTitles = new String[]{"男生","女生"};
        ArrayList<Fragment> fragments = new ArrayList<>();
        if (fragments.isEmpty()) {
            maleBookClassifyFragment =  getBookClassifyFragment(BookClassifyFragment.MALE);
            fragments.add(maleBookClassifyFragment);
            femaleBookClassifyFragment =  getBookClassifyFragment(BookClassifyFragment.FEMALE);
            fragments.add(femaleBookClassifyFragment);
        }

        binding.classifySlidingTab.setViewPager(binding.classifyViewPager, tabTitles, this, fragments);
        binding.classifyBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClassifyActivity.this.finish();
            }
        });

        // Tapping the search card opens SearchActivity on top of this screen.
        binding.classifySearchCardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClassifyActivity.this.startActivity(new Intent(ClassifyActivity.this, SearchActivity.class));
            }
        });
    }

    /**
     * Each fragment learns its side only through the "type" argument, which is set before the
     * fragment is attached.
     */
    private BookClassifyFragment getBookClassifyFragment(String type) {
        BookClassifyFragment bookClassifyFragment = new BookClassifyFragment();
        Bundle args = new Bundle();
        args.putString("type",type);
        bookClassifyFragment.setArguments(args);
        return bookClassifyFragment;
    }
    /**
     * Uses the stored list for the shown gender unless its saved timestamp is more than 7200
     * seconds old. Otherwise it posts the gender, and on success stores the list and its time
     * under the key of the gender that asked.
     */
    private void requestBooksClassification(){
        String bookStorageKey = ListStorage.BOOK_CLASSIFICATION_MALE;
        if (gender == 0) {
            bookStorageKey = ListStorage.BOOK_CLASSIFICATION_FEMALE;
        }
        bookClassifyModelList = JSON.parseArray(getAF().listStorage.getSharedPreferences(this, bookStorageKey),BookClassifyModel.class);
        String timestamp = getAF().listStorage.getSharedPreferences(this, bookStorageKey+"-timestamp");
        // With no saved timestamp, whatever was parsed is kept whatever its age; a null list leads
        // to the network branch below.
        if (timestamp != null) {
            long lastTimestamp = Long.parseLong(timestamp);
            DateUtil dateUtil = new DateUtil();
            long currentTimestamp = dateUtil.getTimestamp();
            // Example: a stored value 7,300,000 below the current one gives 7300 seconds, which is
            // over the 7200 limit, so the list is dropped and fetched again.
            long ageSeconds = (currentTimestamp - lastTimestamp) / 1000;
            System.out.println("[...]:timestamp="+ageSeconds);
            if (ageSeconds > 2*60*60) {
                bookClassifyModelList = null;
            }
        }

        if (bookClassifyModelList != null) {
            setupTags();
        }else{
            // For gender 1 the body is {"user": "1"}.
            String requestData = "{\"user\": \"" + gender + "\"}";
            System.out.println("[...]:requestBooksClassification");
            System.out.println(requestData);
            // The answer belongs to the tab that asked, even if another tab is shown by then.
            final int requestGender = gender;
            OkHttpUtils.postRequest(this, "http://api.example:18080/book_classification_t", requestData, new OkHttpUtils.OkHttpCallback() {
                @Override
                public void onSuccess(String result) {
                    // 请求成功后的回调
                    System.out.println("[...]:requestBooksClassification SUCCESS=" + result);
                    BookClassifyWrapperModel bookClassifyWrapper = new JUtils().parseJsonToBookClassifyWrapperModel(result);
                    System.out.println(com.alibaba.fastjson.JSON.toJSONString(bookClassifyWrapper));
                    // On an expired-signature error it clears the stored access token and repeats
                    // the whole request; requestFailure gets an empty message, so no dialog
                    // appears.
                    if (bookClassifyWrapper.getStatus() == 500 && "Signature has expired.".equals(bookClassifyWrapper.getError())) { // token 过期请求新的
                        System.out.println("[...]:***Security token has expired***."+bookClassifyWrapper.getStatus()+","+bookClassifyWrapper.getError());
                        requestFailure("");
                        getAF().accessToken = null;
                        requestBooksClassification();
                    }else{
                        // A null data list is reported as a parse error, and the stored list is
                        // not overwritten.
                        List<BookClassifyModel> data = bookClassifyWrapper.getData();
                        if (data != null) {
                            System.out.println("[...]:bookClassifyModelList.0："+data.size());
                            String storageKey = ListStorage.BOOK_CLASSIFICATION_MALE;
                            if (requestGender == 0) {
                                storageKey = ListStorage.BOOK_CLASSIFICATION_FEMALE;
                            }
                            // Saved under the asking gender's key, so an answer that arrives after
                            // a tab change still refreshes the right entry.
                            getAF().listStorage.saveSharedPreferences(ClassifyActivity.this, storageKey, JSON.toJSONString(data));
                            DateUtil dateUtil = new DateUtil();

                            getAF().listStorage.saveSharedPreferences(ClassifyActivity.this, storageKey+"-timestamp", String.valueOf(dateUtil.getTimestamp()));
                            // Tag views are built on the UI thread whichever thread delivers the
                            // callback, and only while the asking tab is still shown.
                            if (requestGender == gender) {
                                bookClassifyModelList = data;
                                booksClassificationRunOnUiThread();
                            }
                        } else {
                            requestFailure("Error parsing JSON data");
                        }
                    }

                }
                @Override
                public void onFailure(IOException e) {
                    System.out.println("[...]:requestBooksClassification Network Error="+e.getMessage());
                    String key = ListStorage.BOOK_CLASSIFICATION_MALE;
                    if (gender == 0) {
                        key = ListStorage.BOOK_CLASSIFICATION_FEMALE;
                    }
                    String json = getAF().listStorage.getSharedPreferences(ClassifyActivity.this, key);
                    bookClassifyModelList = JSON.parseArray(json, BookClassifyModel.class);
                    booksClassificationRunOnUiThread();
                }
            });
        }
    }

    /**
     * Runs setupTags on the UI thread for network callbacks and shows the parse-error dialog when
     * the list is null.
     */
    private void booksClassificationRunOnUiThread(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bookClassifyModelList == null) {
                    requestFailure("Error parsing JSON data");
                    return;
                }
                setupTags();
            }
        });
    }

    /**
     * Rebuilds every tag view from bookClassifyModelList. It first saves the selected tag's text
     * so the same name can be highlighted again, and clears currentSelectedTag until a match sets
     * it.
     */
    private void setupTags() {
        binding.classifyFlexboxLayout.removeAllViews();
        if (currentSelectedTag != null) {
            previouslySelectedTagText = currentSelectedTag.getText().toString();
        }
        currentSelectedTag = null;
        for (int i = 0; i < bookClassifyModelList.size(); i++) {
            TextView tag = new TextView(this);
            String bcName = bookClassifyModelList.get(i).getBcName();
            StringBuilder bcNameWithSpaces = new StringBuilder(bcName);
            // Pads short names with ideographic spaces up to four characters, so a two-character
            // name gets two spaces appended; queries and the restore match both use this padded
            // text.
            while (bcNameWithSpaces.length() < 4) {
                bcNameWithSpaces.append("　");
            }
            tag.setText(bcNameWithSpaces.toString());
            tag.setBackgroundResource(R.drawable.tag_background_unselected);
            tag.setPadding(20, 10, 20, 10);
            FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(
                    FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(16, 16, 16, 16);
            tag.setLayoutParams(params);
            tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextView selectedTextView = (TextView) v;
                    if (previouslySelectedTag != null) {
                        previouslySelectedTag.setSelected(false);
                        previouslySelectedTag.setBackgroundResource(R.drawable.tag_background_unselected);
                        previouslySelectedTag = null;
                        previouslySelectedTagText = null;
                    }else{
                        cancelIsFullSelected();
                    }
                    if (currentSelectedTag != null && currentSelectedTag != selectedTextView) {
                        currentSelectedTag.setSelected(false);
                        currentSelectedTag.setBackgroundResource(R.drawable.tag_background_unselected);
                    }
                    // 切换当前TextView的选中状态
                    selectedTextView.setSelected(!selectedTextView.isSelected());
                    selectedTextView.setBackgroundResource(selectedTextView.isSelected() ? R.drawable.tag_background_selected : R.drawable.tag_background_unselected);
                    // 根据当前TextView的选中状态来设置currentSelectedTag
                    currentSelectedTag = selectedTextView.isSelected() ? selectedTextView : null;
                    if (selectedTextView.isSelected()) {
                        String str = "CLASSIFY-" + selectedTextView.getText();
                        sendRequestClassify(str);
                    }else{
                        sendRequestRanking();
                    }
                }
            });

            // Compares padded texts, so a name found on both pages stays selected after a page
            // switch.
            if (tag.getText().equals(previouslySelectedTagText)) {
                tag.setSelected(true);
                tag.setBackgroundResource(R.drawable.tag_background_selected);
                previouslySelectedTag = tag;
                currentSelectedTag = tag;
            }
            binding.classifyFlexboxLayout.addView(tag);
            // Indices 0 to 2 stay visible and tags from index 3 start hidden, as in the collapsed
            // state that toggleTags shows.
            if (i >= MAX_TAGS_COLLAPSED) {
                tag.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Clears both completion buttons; used on page changes and on a tag click when no restored tag
     * is pending.
     */
    private void cancelIsFullSelected(){
        binding.classifyCompleteTextview.setSelected(false);
        binding.classifyCompleteTextview.setBackgroundResource(R.drawable.tag_background_unselected);
        binding.classifySerializeTextview.setSelected(false);
        binding.classifySerializeTextview.setBackgroundResource(R.drawable.tag_background_unselected);
    }

    /**
     * Empties the shown gender's fragment and sets it to page 1 before passing the query string.
     */
    private void sendRequestClassify(String str){
        if (gender == 1) {
            maleBookClassifyFragment.cleanAdapterData();
            maleBookClassifyFragment.setPageIndex(1);
            maleBookClassifyFragment.requestClassifyBook(str);
        }else{
            femaleBookClassifyFragment.cleanAdapterData();
            femaleBookClassifyFragment.setPageIndex(1);
            femaleBookClassifyFragment.requestClassifyBook(str);
        }
    }

    /**
     * Joins the tag query and the filter around the gender; for example, "CLASSIFY-X" and "FULL-1"
     * on the first page give "CLASSIFY-X_GENDER-1_FULL-1".
     */
    private void sendRequestClassifyWithFull(String classify, String full) {
        if (gender == 1) {
            maleBookClassifyFragment.cleanAdapterData();
            maleBookClassifyFragment.setPageIndex(1);
            maleBookClassifyFragment.requestClassifyBook(classify + "_GENDER-1_" + full);
        } else {
            femaleBookClassifyFragment.cleanAdapterData();
            femaleBookClassifyFragment.setPageIndex(1);
            femaleBookClassifyFragment.requestClassifyBook(classify + "_GENDER-0_" + full);
        }
    }

    /**
     * Does the same reset, then asks for the ranking list; a tag click calls this when it leaves
     * no tag selected.
     */
    private void sendRequestRanking(){
        if (gender == 1) {
            maleBookClassifyFragment.cleanAdapterData();
            maleBookClassifyFragment.setPageIndex(1);
            maleBookClassifyFragment.requestRankingBook();
        }else{
            femaleBookClassifyFragment.cleanAdapterData();
            femaleBookClassifyFragment.setPageIndex(1);
            femaleBookClassifyFragment.requestRankingBook();
        }
    }


    /**
     * Flips isExpanded and shows or hides each tag from index 3 on; the first three tags are never
     * changed.
     */
    private void toggleTags() {
        isExpanded = !isExpanded;
        int childCount = binding.classifyFlexboxLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = binding.classifyFlexboxLayout.getChildAt(i);
            if (i >= MAX_TAGS_COLLAPSED) {
                child.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
            }
        }
    }
    /**
     * Returns at once on an empty message. Otherwise, and only when the loading popup is not
     * already showing, it shows the popup for 2000 ms, then replaces it with a confirm dialog
     * carrying the message; failures that arrive in that window are dropped.
     */
    private void requestFailure(String msg) {
        if (msg.length() <= 0) {
            return;
        }
        if (loadingPopup.isDismiss()){
            loadingPopup.show();
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                public void run() {
                    loadingPopup.dismiss();
                    new XPopup.Builder(ClassifyActivity.this)
                            .asConfirm("Network Error", msg,
                                    new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {

                                        }
                                    }).show();
                }
            }, 2 * 1000);
        }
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
