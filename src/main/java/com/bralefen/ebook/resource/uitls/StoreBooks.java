/*
 * Handles chapter content: decrypting Base64 AES-CBC chapter text, reading UTF-8 text files from
 * the app's external files directory, and downloading a range of chapters. A download joins the
 * chosen chapters' names into one comma-separated query value and fetches it asynchronously with
 * OkHttp. The response is written to downloaded.zip in the external files directory, unzipped into
 * that same directory, and the archive is deleted before DownloadCallback.onSuccess runs. Network
 * failures, non-success statuses and IOExceptions while writing or unzipping end in
 * DownloadCallback.onFailure; both callbacks run on OkHttp's worker thread, not the caller's.
 */
package com.bralefen.ebook.resource.uitls;

import android.content.Context;
import android.util.Base64;

import com.bralefen.ebook.resource.model.BookChapterInfoModel;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class StoreBooks {
    /**
     * Decodes the Base64 input and decrypts it with AES in CBC mode with PKCS7 padding. Key and IV
     * are both the first 16 bytes of the same decoded constant, which makes this AES-128.
     * Malformed Base64 makes Base64.decode throw, and input whose length or padding does not match
     * makes doFinal throw. The plaintext bytes are turned into a String with the platform default
     * charset.
     */
    public static String decryptChapterInfoContent(String encryptedData) throws Exception {
        // 解码密钥和初始向量
        byte[] keyBytes = Arrays.copyOfRange(Base64.decode("LXR6VjNROEg1OFlzZmNQb1I4N3hHTGs2S3hyVFlQRGRzTV9EX1F5UDhyTT0=", Base64.DEFAULT), 0, 16);
        byte[] ivBytes = Arrays.copyOfRange(Base64.decode("LXR6VjNROEg1OFlzZmNQb1I4N3hHTGs2S3hyVFlQRGRzTV9EX1F5UDhyTT0=", Base64.DEFAULT), 0, 16);

        // 创建密钥和初始向量规格
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
        IvParameterSpec iv = new IvParameterSpec(ivBytes);

        // 创建解密器并设置为解密模式
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        cipher.init(Cipher.DECRYPT_MODE, keySpec, iv);

        // 解密 Base64 编码的加密数据
        byte[] decodedEncryptedData = Base64.decode(encryptedData, Base64.DEFAULT);
        // doFinal checks and strips the padding, so the result is only the plaintext bytes.
        byte[] decryptedData = cipher.doFinal(decodedEncryptedData);

        // 将解密后的数据转换为字符串
        return new String(decryptedData);
    }

    /**
     * Resolves fileName against the app's external files directory. Returns null when the file
     * cannot be opened, for example when it does not exist, and returns "" for an empty file.
     * Every line, including the last, gets a "\n", so "a\r\nb" comes back as "a\nb\n".
     */
    public String readTextFileFromExternalStorage(Context context, String fileName) {
        File file = new File(context.getExternalFilesDir(null), fileName);
        StringBuilder content = new StringBuilder();
        try (FileInputStream fis = new FileInputStream(file)) {
            // A read error keeps what was read so far
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(fis, StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    content.append(line).append("\n");
                }
            } catch (IOException e) {
                System.out.println("[...]:readTextFileFromExternalStorage.e0="+e.getMessage());
            }
        } catch (IOException e) {
            System.out.println("[...]:readTextFileFromExternalStorage.e1="+e.getMessage());
            return null;
        }
        return content.toString();
    }

    public interface DownloadCallback {
        void onSuccess();
        void onFailure(String errorMessage);
    }


    /**
     * The range is clamped to [0, list size) and the end is exclusive. For example, start 2, end 5
     * and four chapters take indexes 2 and 3 only. An empty or inverted range returns "".
     */
    public String getDownloadChapterInfoNameList(List<BookChapterInfoModel> infoModelList, int startChapter, int endChapter){
        final StringBuilder names = new StringBuilder();
        System.out.println("[...]:getDownloadChapterInfoNameList="+startChapter+","+endChapter);
        JUtils jUtils = new JUtils();
        for (int i = Math.max(startChapter, 0); i < Math.min(endChapter, infoModelList.size()); i++) {
            String chapterInfoName = jUtils.getChapterInfoName(infoModelList.get(i));
            // The comma goes only between names, so there is no leading or trailing separator.
            if (names.length() > 0) {
                names.append(",");
            }
            names.append(chapterInfoName);
        }
        System.out.println("[...]:getDownloadChapterInfoNameList="+names);
        return names.toString();
    }
    /**
     * Returns at once. The outcome arrives later through callback, which may be null, in which
     * case the result is simply dropped.
     */
    public void startHttpDownload(Context context, List<BookChapterInfoModel> infoModelList, int startChapter, int endChapter, DownloadCallback callback) {
        // HTTP download logic using OkHttp
        OkHttpClient client = new OkHttpClient();
        String targetUrl = "http://api.bookstore.example:18084/download_selected?filenames="+this.getDownloadChapterInfoNameList(infoModelList, startChapter, endChapter);
        System.out.println("[...]:startHttpDownload.url="+targetUrl);
        Request request = new Request.Builder().url(targetUrl).build();

        // enqueue runs the call off the calling thread, so context and callback must still be
        // usable when the response comes back.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                if (callback != null) {
                    callback.onFailure("Download failed. Exception: " + e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A write or unzip error goes to onFailure as well, and the response is closed
                // whatever happens.
                try (Response r = response) {
                    if (response.isSuccessful()) {
                        // Okio.sink(File) truncates, so a downloaded.zip left from an earlier
                        // download is overwritten.
                        File downloadedFile = new File(context.getExternalFilesDir(null), "downloaded.zip");
                        // Closing the sink here flushes every byte to disk before unzip opens the
                        // file. Without that, unzip could read a truncated archive.
                        try (BufferedSink sink = Okio.buffer(Okio.sink(downloadedFile))) {
                            sink.writeAll(response.body().source());
                        }
                        System.out.println("[...]:downloadedFile.getPath="+downloadedFile.getPath());
                        // Extracts into the same directory that readTextFileFromExternalStorage
                        // resolves names against.
                        unzip(downloadedFile.getPath(), context.getExternalFilesDir(null).getPath());
                        // The archive is deleted only after unzip returns normally. If unzip
                        // throws, control jumps to the catch and downloaded.zip stays on disk.
                        deleteZip(downloadedFile.getPath());
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    } else {
                        if (callback != null) {
                            callback.onFailure("Download failed. Server responded with: " + response.code());
                        }
                    }
                } catch (IOException e) {
                    // Reuses this Callback's own onFailure, so IO errors are reported with the
                    // same "Download failed. Exception:" message as network errors.
                    onFailure(call, e);
                }
            }
        });
    }
    /**
     * Only prints the outcome: it throws nothing and returns no result, so callers cannot tell
     * whether the file was removed.
     */
    public void deleteZip(String zipFilePath) {
        File zipFile = new File(zipFilePath);

        if (zipFile.exists()) {
            boolean deleted = zipFile.delete();

            if (deleted) {
                System.out.println("ZIP file deleted successfully.");
            } else {
                System.out.println("Failed to delete ZIP file.");
            }
        } else {
            System.out.println("ZIP file not found.");
        }
    }
    /**
     * Reads entries in stream order. mkdir creates only the last level of destDir, so its parent
     * must already exist.
     */
    public void unzip(String zipFilePath, String destDir) throws IOException {
        File dir = new File(destDir);
        System.out.println("[...]:unzip.getPath="+dir.getPath());
        if (!dir.exists()) dir.mkdir();

        try (ZipInputStream zipIn = new ZipInputStream(new FileInputStream(zipFilePath))) {
            ZipEntry entry = zipIn.getNextEntry();

            while (entry != null) {
                String filePath = destDir + File.separator + entry.getName();
                System.out.println("[...]:unzip.filePath="+filePath);
                // Skip entries that would land outside the destination directory
                if (!new File(filePath).getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                    zipIn.closeEntry();
                    entry = zipIn.getNextEntry();
                    continue;
                }
                // Directory entries are made with mkdir, one level at a time. A file whose parent
                // directory does not exist makes FileOutputStream throw, which ends the whole
                // unzip.
                if (!entry.isDirectory()) {
                    extractFile(zipIn, filePath);
                } else {
                    File dir0 = new File(filePath);
                    dir0.mkdir();
                }
                zipIn.closeEntry();
                entry = zipIn.getNextEntry();
            }
        }
    }

    /**
     * Copies the current entry in 4096-byte chunks. ZipInputStream.read returns -1 at the end of
     * the entry, not of the archive. An existing file at filePath is overwritten.
     */
    private void extractFile(ZipInputStream zipIn, String filePath) throws IOException {
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(filePath))) {
            byte[] bytesIn = new byte[4096];
            int read;
            while ((read = zipIn.read(bytesIn)) != -1) {
                bos.write(bytesIn, 0, read);
            }
        }
    }
}
