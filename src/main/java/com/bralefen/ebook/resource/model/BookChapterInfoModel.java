/*
 * Chapter record that Gson fills from JSON, mapping each snake_case key named in @SerializedName
 * to its field. Only getters are exposed, and Serializable lets instances travel where Java
 * serialization is used.
 */
package com.bralefen.ebook.resource.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BookChapterInfoModel implements Serializable {

    /**
     * A key absent from the JSON leaves its int field at 0 and chapterName at null.
     */
    @SerializedName("bci_id")
    private int bciId;
    @SerializedName("chapter_order")
    private int chapterOrder;
    @SerializedName("chapter_words")
    private int chapterWords;
    @SerializedName("chapter_id")
    private int chapterId;
    @SerializedName("chapter_name")
    private String chapterName;

    public int getBciId() {
        return bciId;
    }

    public int getChapterOrder() {
        return chapterOrder;
    }

    public int getChapterWords() {
        return chapterWords;
    }

    public int getChapterId() {
        return chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }
}
