/*
 * Collects stateless helpers for book data: cache file names built from book and chapter model
 * fields, number formatting and generated display figures, Gson parsing of server answers into
 * model lists, screen and keyboard utilities, and cover image loading. glideShowBookImage ties
 * several of these together. It derives a file name from the image URL and loads that file from
 * the app's external files directory if it exists. Otherwise it downloads from a rewritten URL
 * with Glide and saves the bitmap under the same name, or draws a placeholder with the book name
 * when offline or when the download fails. copyJpgFilesFromAssets fills the same directory from
 * bundled assets.
 */
package com.bralefen.ebook.resource.uitls;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.MeltaBex.app.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.bralefen.ebook.resource.model.BookChapterInfoModel;
import com.bralefen.ebook.resource.model.BookChapterInfoWrapperModel;
import com.bralefen.ebook.resource.model.BookClassifyModel;
import com.bralefen.ebook.resource.model.BookClassifyWrapperModel;
import com.bralefen.ebook.resource.model.BookInfoModel;
import com.bralefen.ebook.resource.model.BookInfoWrapperModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class JUtils {

    /**
     * Fields are joined with underscores in the order marked 0 to 4 and end in .txt, so splitting
     * the name on underscores recovers each field by that index.
     */
    public String getChapterFileName(BookInfoModel bookInfo) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(bookInfo.getBiId());//0
        stringBuilder.append("_");
        stringBuilder.append(bookInfo.getBiClassId());//1
        stringBuilder.append("_");
        stringBuilder.append(bookInfo.getBiWords());//2
        stringBuilder.append("_");
        stringBuilder.append(bookInfo.getBiIsFull());//3
        stringBuilder.append("_");
        stringBuilder.append(bookInfo.getBiChapterCount());//4
        stringBuilder.append(".txt");
        return stringBuilder.toString();
    }

    /**
     * Same scheme as getChapterFileName, with four chapter fields: record id, order, word count
     * and chapter id.
     */
    public String getChapterInfoName(BookChapterInfoModel bookChapterInfo) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(bookChapterInfo.getBciId());
        stringBuilder.append("_");
        stringBuilder.append(bookChapterInfo.getChapterOrder());
        stringBuilder.append("_");
        stringBuilder.append(bookChapterInfo.getChapterWords());
        stringBuilder.append("_");
        stringBuilder.append(bookChapterInfo.getChapterId());
        stringBuilder.append(".txt");
        return stringBuilder.toString();
    }

    public String formatNumberToWan(int number) {
        // Divides by 10000 and keeps two decimals with half-up rounding, e.g. 123456 becomes
        // 12.35; the default locale decides the decimal separator.
        double floatValue = number / 10000.0;
        return String.format("%.2f", floatValue);
    }

    public String formattedNumber(int number) {
        // 例如，这个格式将数字格式化为至少占两位数字，如有必要，在前面添加0
        return String.format("%02d", number);
    }

    //将密度大小转换为像素大小
    public int densityToPixel(Context context, int density) {
        // The product is truncated, e.g. density 2.75 times 10 gives 27, not 28.
        return (int) (context.getResources().getDisplayMetrics().density * density);
    }

    public int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        //获取虚拟按键高度
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform has no such dimension, and the method then
        // reports 0 instead of failing.
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    public int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        //获取状态栏高度
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        // Same fallback to 0 as getNavigationBarHeight when the resource is absent.
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    public BookClassifyWrapperModel parseJsonToBookClassifyWrapperModel(String jsonString) {
        Gson gson = new Gson();
        Type type = new TypeToken<BookClassifyWrapperModel>() {
        }.getType();
        BookClassifyWrapperModel wrapperModel;
        try {
            // Only JsonParseException is caught, and an empty wrapper is returned in that case.
            // Gson returns null for empty input, which also gives an empty wrapper.
            wrapperModel = gson.fromJson(jsonString, type);
        } catch (JsonParseException jpe) {
            System.out.println("[...]:parseJsonToBookClassifyWrapperModel=" + jpe.getMessage());
            System.out.println("[...]:jsonString=" + jsonString);
            jpe.printStackTrace();
            wrapperModel = new BookClassifyWrapperModel();
        }
        return wrapperModel != null ? wrapperModel : new BookClassifyWrapperModel();
    }

    public List<BookClassifyModel> parseJsonToBookClassify(String jsonString) {
        BookClassifyWrapperModel wrapperModel = parseJsonToBookClassifyWrapperModel(jsonString);
        // Whatever getData holds is passed on; after a parse failure or empty input it comes from
        // a newly constructed wrapper.
        return wrapperModel.getData();
    }

    public BookInfoWrapperModel parseJsonToBookInfoWrapper(String jsonString) {
        Gson gson = new Gson();
        Type type = new TypeToken<BookInfoWrapperModel>() {
        }.getType();
        BookInfoWrapperModel wrapperModel;
        try {
            wrapperModel = gson.fromJson(jsonString, type);
        } catch (JsonParseException jpe) {
            System.out.println("[...]:parseJsonToBookInfoWrapper=" + jpe.getMessage());
            System.out.println("[...]:jsonString=" + jsonString);
            jpe.printStackTrace();
            wrapperModel = new BookInfoWrapperModel();
        }
        return wrapperModel != null ? wrapperModel : new BookInfoWrapperModel();
    }

    public List<BookInfoModel> parseJsonToBookInfo(String jsonString) {
        BookInfoWrapperModel wrapperModel = parseJsonToBookInfoWrapper(jsonString);
        // Follows the same fallbacks as parseJsonToBookClassify.
        return wrapperModel.getData();
    }

    public List<BookChapterInfoModel> parseJsonToBookChapterInfo(String jsonString) {
        Gson gson = new Gson();
        Type type = new TypeToken<BookChapterInfoWrapperModel>() {
        }.getType();
        BookChapterInfoWrapperModel wrapperModel;
        try {
            wrapperModel = gson.fromJson(jsonString, type);
        } catch (JsonParseException jpe) {
            System.out.println("[...]:parseJsonToBookChapterInfo=" + jpe.getMessage());
            System.out.println("[...]:jsonString=" + jsonString);
            jpe.printStackTrace();
            // Unlike the other parsers, malformed input gives an empty list here while empty input
            // gives null, so callers can tell the two apart.
            return new ArrayList<>();
        }
        // Gson returns null for empty input, which callers take as an answer they cannot parse.
        return wrapperModel != null ? wrapperModel.getData() : null;
    }

    public double generateRandomDouble() {
        // 创建一个Random对象
        Random random = new Random();
        // nextDouble is in [0, 1), so results fall in [1.0, 10.0); a new Random is created on each
        // call.
        double scale = 9.0;
        // 生成1.0到10.0之间的随机浮点数
        return 1 + random.nextDouble() * scale;
    }

    public double generateRandomDoubleRound() {
        // 创建一个Random对象
        Random random = new Random();
        // Multiplying by 50 and rounding snaps to steps of 0.02, e.g. 33.127 gives 1656.35,
        // rounded to 1656, giving 33.12; values near the top can round up to exactly 39.0.
        double scale = 9.0;
        // 生成30.0到39.0之间的随机浮点数
        double randomNumber = 30 + random.nextDouble() * scale;
        // 使用Math.round四舍五入到0.02的刻度
        return Math.round(randomNumber * 50) / 50.0;
    }

    public String getHotNum(int bookId) {
        // 预定义的100个数值列表，范围在20到69之间
        Integer[] predefinedNumbers = {52, 56, 67, 43, 50, 32, 38, 21, 45, 40, 41, 53, 28, 26, 51, 60, 46, 31, 50, 49, 46, 36, 39, 26, 22, 58, 65, 44, 68, 39, 62, 27, 59, 37, 61, 33, 20, 69, 40, 57, 66, 45, 63, 47, 60, 53, 41, 31, 44, 27, 57, 58, 43, 29, 66, 38, 35, 33, 59, 63, 48, 24, 69, 52, 62, 25, 55, 24, 54, 42, 68, 32, 20, 54, 30, 65, 55, 37, 34, 36, 47, 56, 42, 34, 29, 48, 23, 22, 28, 64, 49, 51, 30, 21, 64, 35, 25, 67, 61, 23};
        String strBookId;
        if (bookId < 1000) {
            // For ids under 1000 the last two digits come from the zero-padded text, e.g. 7
            // becomes 0007 and then 07; a negative id such as -1234 formats as -1234 and yields
            // 234, which the range check below maps to 99.
            strBookId = String.format("%04d", bookId).substring(2); // 将bookId格式化为4位数，不足的部分用0补齐，取后两位
        } else {
            // From 1000 up, bookId % 100 is already within 0 to 99.
            strBookId = String.valueOf(bookId % 100); // 取bookId的后两位，值在0-99之间
        }
        // The last two digits are used, so 234 and 1234 both use index 34.
        int currentId = Integer.parseInt(strBookId);
        // 确保 currentId 在 predefinedNumbers 数组的索引范围内
        if (currentId < 0 || currentId >= 100) {
            System.out.println("currentId " + bookId + " leads to invalid array index " + currentId);
            currentId = 99;
        }
        // 计算当前时间距基准时间戳1702030000的秒数
        long secondsSinceBase = (System.currentTimeMillis() / 1000) - 1702030000L;
        // 经过的分钟数
        int minutes = (int) (secondsSinceBase / 60);
        // currentIndex holds the table value at that position, not a position itself.
        int currentIndex = predefinedNumbers[currentId];
        // 在基础数值上叠加随时间和bookId增长的部分
        long total = (long) (currentIndex * 10000) + (long) minutes * bookId / 2000 + bookId * 47;
        double finalValueBig = total / 10000.0;
        return String.format("%.2f", finalValueBig);
    }

    public double convertToScore(int number) {
        // Inputs outside 100 to 99999 throw IllegalArgumentException rather than being clamped.
        if (number < 100 || number > 99999) {
            throw new IllegalArgumentException("Number must be a 3, 4, or 5-digit number");
        }

        // Each digit band's bounds feed a linear map onto 1 to 10, rounded to one decimal, e.g.
        // 5500 gives 4500 / 8999 * 9 + 1 = 5.5006, shown as 5.5; each band's lowest value gives
        // 1.0 and its highest 10.0.
        double minRange, maxRange;

        if (number < 1000) {
            minRange = 100.0;
            maxRange = 999.0;
        } else if (number < 10000) {
            minRange = 1000.0;
            maxRange = 9999.0;
        } else {
            minRange = 10000.0;
            maxRange = 99999.0;
        }


        // 线性映射到[1,10]
        return Math.round(((number - minRange) / (maxRange - minRange) * 9 + 1) * 10) / 10.0;
    }


    public int convertToRange(int originalNumber) {
        // 检查输入是否为3、4或5位数
        if (originalNumber < 100 || originalNumber > 99999) {
            throw new IllegalArgumentException("数字必须是3位、4位或5位数");
        }

        // 对于3位数，保持原样
        if (originalNumber < 1000) {
            return originalNumber;
        }

        // 4位数和5位数处理
        int convertedNumber;

        // The result always has three digits: 4-digit input loses its last digit and 5-digit input
        // its last two, so 4567 and 45678 both become 456, and 1000 and 10000 both become 100.
        if (originalNumber < 10000) { // 4位数
            // 除去最后一位数字
            convertedNumber = originalNumber / 10;
        } else { // 5位数
            // 除去最后两位数字
            convertedNumber = originalNumber / 100;
        }

        return convertedNumber;
    }

    public void glideShowBookImage(Context context, ImageView bookImage, String imagePath, String bookName, int errorWidth, int errorHeight) {
        // The cache key is only the last path segment, the same name saveBitmapToLocal writes
        // after a successful download, so later calls for the URL take the local branch.
        String fileName = URLToFileName(imagePath);
        File file = new File(context.getExternalFilesDir(null), fileName);
        if (file.exists()) {
            String filePath = file.getPath();
            // A local file that fails to load is ignored, since onLoadFailed is empty, and the
            // view keeps its current image.
            Glide.with(context)
                    .load(filePath)
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            try {
                                bookImage.setImageDrawable(resource);
                            } catch (Exception ex) {
                                System.out.println("[...]:Exception=" + ex.getMessage());
                                ex.printStackTrace();
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
        } else {
            if (isNetworkAvailable(context)) {
                // Posting to the main looper makes the Glide request start on the main thread even
                // when the caller is on another thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        String newUrl = URLConverter(imagePath);
                        Glide.with(context)
                                .asBitmap()
                                .load(newUrl)
                                .listener(new RequestListener<Bitmap>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                        // A failed download draws the placeholder in this
                                        // callback; returning false leaves Glide's normal failure
                                        // handling in place.
                                        Bitmap errorBitmap = createErrorBitmap(context, errorWidth, errorHeight, bookName);
                                        bookImage.setImageBitmap(errorBitmap);
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                        return false;
                                    }
                                })
                                .into(new CustomTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        try {
                                            bookImage.setImageBitmap(resource);
                                            // Saving under fileName after display lets the next
                                            // call for the same URL load from disk instead of the
                                            // network.
                                            saveBitmapToLocal(context, resource, fileName);
                                        } catch (Exception ex) {
                                            System.out.println("[...]:Exception=" + ex.getMessage());
                                            ex.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onLoadCleared(@Nullable Drawable placeholder) {
                                    }
                                });
                    }
                });
            } else {
                System.out.println("[...]:网络不可用=" + Thread.currentThread().getName());
                // Without a suitable network no download is tried, and the placeholder is drawn
                // off the main thread.
                childThreadDrawBitmap(context, bookImage, bookName, errorWidth, errorHeight);
            }
        }
    }

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean result = false;

        if (cm != null) {
            NetworkCapabilities capabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
            if (capabilities != null) {
                // Only the transport type is checked: Wi-Fi, cellular or Ethernet count as
                // available, while any other transport or no active network counts as unavailable.
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    result = true;
                }
            }
        }

        return result;
    }

    private void childThreadDrawBitmap(Context context, ImageView bookImage, String bookName, int errorWidth, int errorHeight) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The bitmap is built on the worker thread and only the view update is posted to
                // the main thread; a null bitmap from a failed build clears the view.
                Bitmap errorBitmap = createErrorBitmap(context, errorWidth, errorHeight, bookName);
                // 在子线程生成图片，回到主线程设置到控件上
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bookImage.setImageBitmap(errorBitmap);
                    }
                });
            }
        }).start();
    }

    private void loadImageFromUrl(String url, ImageView imageView) {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .build();

        // OkHttp runs these callbacks on its own thread, so the body is read there and decoding
        // plus the view update are posted to the main thread; failures and non-success responses
        // leave the view unchanged.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, java.io.IOException e) {
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws java.io.IOException {
                if (response.isSuccessful()) {
                    final byte[] imageData = response.body().bytes();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
                            imageView.setImageBitmap(bitmap);
                        }
                    });
                }
            }
        });
    }

    private void runOnUiThread(Runnable runnable) {
        // Each call makes a new Handler on the main looper; posted tasks run in order after the
        // current main-thread work.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public String URLToFileName(String path) {
        String fileName = null;
        try {
            URL url = new URL(path);
            // getPath excludes the query, so a URL with path /a/b/cover.jpg and query ?x=1 gives
            // cover.jpg; a path ending in a slash gives an empty name, and a malformed URL gives
            // null.
            fileName = url.getPath();
            fileName = fileName.substring(fileName.lastIndexOf('/') + 1);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return fileName;
    }

    public String URLConverter(String path) {
        String newUrl = null;
        try {
            String fileName = URLToFileName(path);
            // Only the file name is kept, so images with the same name in different folders map to
            // the same download URL and the same cache file.
            newUrl = "http://images.example:18082/view-image/" + fileName;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return newUrl;
    }

    // 将Bitmap保存到本地文件
    public void saveBitmapToLocal(Context context, Bitmap bitmap, String fileName) {
        try {
            //上下文.getExternalFilesDir(null)获取应用专用的外部存储目录
            File file = new File(context.getExternalFilesDir(null), fileName); // 保存到应用专用目录
            // Any existing file is replaced, and the bitmap is always written as JPEG at quality
            // 100 whatever extension the name has; errors are only printed.
            if (file.exists()) {
                file.delete();
            }
            try (FileOutputStream fileStream = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileStream);
                fileStream.flush();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public Bitmap createErrorBitmap(Context context, int width, int height, String text) {
        Bitmap newBitmap = null;
        try {
            // Zero or negative sizes make createBitmap throw, and the method then returns null; a
            // failure after this line still returns the partly drawn bitmap.
            newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(newBitmap);
            // 加载背景图并绘制
            Bitmap background = BitmapFactory.decodeResource(context.getResources(), R.mipmap.img_bg);
            // 调整背景图大小并绘制
            canvas.drawBitmap(Bitmap.createScaledBitmap(background, width, height, true), 0, 0, null);
            // 设置文字颜色、大小和对齐方式
            Paint paint = new Paint();
            paint.setColor(Color.WHITE); // 设置文字颜色为白色
            // The text size is 30 pixels at any density, and long names are clipped rather than
            // wrapped.
            paint.setTextSize(30); // 设置文字大小
            paint.setTextAlign(Paint.Align.CENTER); // 设置文字居中对齐
            // 计算文字的垂直居中位置
            int textY = (int) ((canvas.getHeight() / 2) - ((paint.descent() + paint.ascent()) / 2));
            // 绘制白色文字
            canvas.drawText(text, canvas.getWidth() / 2, textY, paint);
        } catch (Exception ex) {
            System.out.println("[...]:createErrorBitmap.Exception=" + ex.getMessage());
            ex.printStackTrace();
        }
        return newBitmap;
    }

    // 隐藏软件盘的方法
    public void hideSoftKeyboard(EditText editText) {
        // Returns silently when the field or the input method service is missing.
        if (editText != null) {
            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        }
    }

    // 显示软件盘的方法
    public void showSoftKeyboard(EditText editText) {
        // Same null guards as hideSoftKeyboard.
        if (editText != null) {
            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    public String toUnicode(String input) {
        StringBuilder unicodeOutput = new StringBuilder();
        for (char c : input.toCharArray()) {
            if (c > 127) { // 非ASCII字符
                unicodeOutput.append("\\u").append(String.format("%04x", (int) c));
            } else {
                unicodeOutput.append(c);
            }
        }
        return unicodeOutput.toString();
    }

    public void copyJpgFilesFromAssets(Context context, String assetFolder, String imageType) {
        AssetManager assetManager = context.getAssets();
        String[] files = null;
        try {
            files = assetManager.list(assetFolder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        System.out.println("[...]:copyJpgFilesFromAssets=" + (files != null ? files.length : 0));
        // A listing failure leaves files null, so nothing is copied.
        if (files != null) {
            for (String filename : files) {
                // The match is a plain case-sensitive suffix test on the name, and copies land in
                // the external files directory that glideShowBookImage checks for cached covers.
                if (filename.endsWith(imageType)) {
                    // 获取文件全路径
                    String fullPath = assetFolder + "/" + filename;
                    // 复制文件
                    copyFile(assetManager, fullPath, context.getExternalFilesDir(null), filename);
                }
            }
        }
    }

    private void copyFile(AssetManager assetManager, String assetFilePath, File outputDir, String outputFileName) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = assetManager.open(assetFilePath);
            File outFile = new File(outputDir, outputFileName);
            out = new FileOutputStream(outFile);
            // Copies in 1 KB chunks and overwrites any existing file of that name.
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            System.out.println("[...]:copyFile.IOException=" + e.getMessage());
            e.printStackTrace();
        } finally {
            // Each stream is closed in its own try, so a failed close of the input still lets the
            // output close.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
