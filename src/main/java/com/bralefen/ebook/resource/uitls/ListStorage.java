package com.bralefen.ebook.resource.uitls;

import android.content.Context;

import com.bralefen.ebook.resource.model.BookChapterInfoModel;
import com.bralefen.ebook.resource.model.BookInfoModel;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Local store: string preferences in one SharedPreferences file, and lists kept as Gson JSON in
 * files under getFilesDir().
 */
public class ListStorage {

    public static final String BOOK_CLASSIFICATION_MALE = "book-classification-male";
    public static final String BOOK_CLASSIFICATION_FEMALE = "book-classification-female";

    private static final String PREFERENCES_NAME = "list_storage";
    private static final Type BOOK_LIST_TYPE = new TypeToken<List<BookInfoModel>>() {}.getType();
    private static final Type CHAPTER_LIST_TYPE = new TypeToken<List<BookChapterInfoModel>>() {}.getType();

    private final Gson gson = new Gson();

    /**
     * Returns null when the key was never saved.
     */
    public String getSharedPreferences(Context context, String key) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).getString(key, null);
    }

    public void saveSharedPreferences(Context context, String key, String value) {
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * Merges the books into the file, one entry per bi_id; a book already stored is replaced by
     * the new one.
     */
    public synchronized void persistBookInfo(Context context, List<BookInfoModel> bookInfoList, String fileName) {
        try {
            Set<BookInfoModel> books = getBookInfoListFromFile(context, fileName);
            books.removeAll(bookInfoList);
            books.addAll(bookInfoList);
            writeJson(new File(context.getFilesDir(), fileName), new ArrayList<>(books));
        } catch (IOException e) {
            System.out.println("[...]:persistBookInfo.IOException=" + e.getMessage());
        }
    }

    /**
     * Returns an empty set when the file does not exist.
     */
    public synchronized Set<BookInfoModel> getBookInfoListFromFile(Context context, String fileName) throws IOException {
        List<BookInfoModel> list = readJson(new File(context.getFilesDir(), fileName), BOOK_LIST_TYPE);
        return list == null ? new LinkedHashSet<>() : new LinkedHashSet<>(list);
    }

    /**
     * All stored books in random order, in a new list; empty when nothing is stored.
     */
    public List<BookInfoModel> getRandomBookInfo(Context context, String fileName) {
        List<BookInfoModel> list = new ArrayList<>();
        try {
            list.addAll(getBookInfoListFromFile(context, fileName));
        } catch (IOException e) {
            System.out.println("[...]:getRandomBookInfo.IOException=" + e.getMessage());
        }
        Collections.shuffle(list);
        return list;
    }

    /**
     * The saved bookshelf in the order the books were added.
     */
    public synchronized List<BookInfoModel> getBookshelfToLocal(Context context) {
        List<BookInfoModel> list = null;
        try {
            list = readJson(new File(context.getFilesDir(), AppFacade.getInstance().local_store_bookshelf), BOOK_LIST_TYPE);
        } catch (IOException e) {
            System.out.println("[...]:getBookshelfToLocal.IOException=" + e.getMessage());
        }
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Adds the book to the shelf and returns 1, or removes it when it is already there and
     * returns 0. Returns -1 when the file cannot be written.
     */
    public synchronized int addBookshelfToLocal(Context context, BookInfoModel bookInfo) {
        List<BookInfoModel> list = getBookshelfToLocal(context);
        int added = list.remove(bookInfo) ? 0 : 1;
        if (added == 1) {
            list.add(bookInfo);
        }
        try {
            writeJson(new File(context.getFilesDir(), AppFacade.getInstance().local_store_bookshelf), list);
        } catch (IOException e) {
            System.out.println("[...]:addBookshelfToLocal.IOException=" + e.getMessage());
            return -1;
        }
        return added;
    }

    public void saveBookChapterInfoToFile(Context context, String fileName, List<BookChapterInfoModel> chapterList) throws IOException {
        writeJson(new File(context.getFilesDir(), fileName), chapterList);
    }

    /**
     * Returns an empty list when the file does not exist.
     */
    public List<BookChapterInfoModel> getBookChapterInfoListFromFile(Context context, String fileName) throws IOException {
        List<BookChapterInfoModel> list = readJson(new File(context.getFilesDir(), fileName), CHAPTER_LIST_TYPE);
        return list == null ? new ArrayList<>() : list;
    }

    private <T> T readJson(File file, Type type) throws IOException {
        if (!file.exists()) {
            return null;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            return gson.fromJson(reader, type);
        } catch (JsonParseException e) {
            // A file cut short or garbled cannot be read, like one that cannot be opened.
            throw new IOException(e);
        }
    }

    private void writeJson(File file, Object data) throws IOException {
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            gson.toJson(data, writer);
        }
    }
}
