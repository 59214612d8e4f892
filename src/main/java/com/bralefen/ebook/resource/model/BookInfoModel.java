/*
 * Holds one book's details as Gson reads them through the SerializedName keys, and implements
 * Serializable so it can travel in a Bundle, as the chapter popup does. Identity is biId alone:
 * equals and hashCode ignore every other field, so two records with the same biId compare equal
 * even when name or update time differ, and a HashSet keeps only one of them. The copy constructor
 * yields a separate object with the same values, which counts as equal to its source under this
 * rule.
 */
package com.bralefen.ebook.resource.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class BookInfoModel implements Serializable {

    /**
     * hbId and biId are separate ids; only biId takes part in equality.
     */
    @SerializedName("hb_id")
    private int hbId;
    @SerializedName("bi_id")
    private int biId;
    @SerializedName("bi_createTime")
    private String biCreateTime;
    @SerializedName("bi_classId")
    private int biClassId;
    @SerializedName("bi_name")
    private String biName;
    @SerializedName("bi_bookPic")
    private String biBookPic;
    @SerializedName("bi_intro")
    private String biIntro;
    @SerializedName("bi_author")
    private String biAuthor;
    @SerializedName("bi_words")
    private int biWords;
    @SerializedName("bi_isFull")
    private int biIsFull;
    @SerializedName("bi_updateTime")
    private String biUpdateTime;
    @SerializedName("bi_chapterCount")
    private int biChapterCount;
    @SerializedName("bc_name")
    private String bcName;
    @SerializedName("bc_user")
    private int bcUser;


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true; // 同一个引用，肯定相等
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        BookInfoModel that = (BookInfoModel) o;
        // Objects.equals boxes both ints and compares their values, so this matches biId ==
        // that.biId.
        return Objects.equals(biId, that.biId);
    }

    @Override
    public int hashCode() {
        // Objects.hash over one field gives 31 + biId, for example 38 for biId 7, which stays
        // consistent with equals.
        return Objects.hash(biId);
    }

    /**
     * Leaves every int at 0 and every String null until setters or Gson fill them.
     */
    public BookInfoModel() {
    }

    /**
     * Copies field by field; String values are shared rather than duplicated, which works because
     * String is immutable, and a null argument throws NullPointerException on the first read.
     */
    public BookInfoModel(BookInfoModel bookInfoModel) {
        this.hbId = bookInfoModel.hbId;
        this.biId = bookInfoModel.biId;
        this.biCreateTime = bookInfoModel.biCreateTime;
        this.biClassId = bookInfoModel.biClassId;
        this.biName = bookInfoModel.biName;
        this.biBookPic = bookInfoModel.biBookPic;
        this.biIntro = bookInfoModel.biIntro;
        this.biAuthor = bookInfoModel.biAuthor;
        this.biWords = bookInfoModel.biWords;
        this.biIsFull = bookInfoModel.biIsFull;
        this.biUpdateTime = bookInfoModel.biUpdateTime;
        this.biChapterCount = bookInfoModel.biChapterCount;
        this.bcName = bookInfoModel.bcName;
        this.bcUser = bookInfoModel.bcUser;
    }

    public int getHbId() {
        return hbId;
    }

    public void setHbId(int hbId) {
        this.hbId = hbId;
    }

    public int getBiId() {
        return biId;
    }

    /**
     * Changing biId while the object sits in a HashSet or as a HashMap key changes its hash, so
     * lookups there stop finding it.
     */
    public void setBiId(int biId) {
        this.biId = biId;
    }

    public String getBiCreateTime() {
        return biCreateTime;
    }

    public void setBiCreateTime(String biCreateTime) {
        this.biCreateTime = biCreateTime;
    }

    public int getBiClassId() {
        return biClassId;
    }

    public void setBiClassId(int biClassId) {
        this.biClassId = biClassId;
    }

    public String getBiName() {
        return biName;
    }

    public void setBiName(String biName) {
        this.biName = biName;
    }

    public String getBiBookPic() {
        return biBookPic;
    }

    public void setBiBookPic(String biBookPic) {
        this.biBookPic = biBookPic;
    }

    public String getBiIntro() {
        return biIntro;
    }

    public void setBiIntro(String biIntro) {
        this.biIntro = biIntro;
    }

    public String getBiAuthor() {
        return biAuthor;
    }

    public void setBiAuthor(String biAuthor) {
        this.biAuthor = biAuthor;
    }

    public int getBiWords() {
        return biWords;
    }

    public void setBiWords(int biWords) {
        this.biWords = biWords;
    }

    public int getBiIsFull() {
        return biIsFull;
    }

    public void setBiIsFull(int biIsFull) {
        this.biIsFull = biIsFull;
    }

    public String getBiUpdateTime() {
        return biUpdateTime;
    }

    public void setBiUpdateTime(String biUpdateTime) {
        this.biUpdateTime = biUpdateTime;
    }

    public int getBiChapterCount() {
        return biChapterCount;
    }

    public void setBiChapterCount(int biChapterCount) {
        this.biChapterCount = biChapterCount;
    }

    public String getBcName() {
        return bcName;
    }

    public void setBcName(String bcName) {
        this.bcName = bcName;
    }

    public int getBcUser() {
        return bcUser;
    }

    public void setBcUser(int bcUser) {
        this.bcUser = bcUser;
    }
}
