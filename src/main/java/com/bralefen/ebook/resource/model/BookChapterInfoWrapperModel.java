/*
 * Wraps a response whose data field is a list of chapter records, alongside the fields
 * BaseWrapperModel adds.
 */
package com.bralefen.ebook.resource.model;

import java.util.List;

public class BookChapterInfoWrapperModel extends BaseWrapperModel {
    protected List<BookChapterInfoModel> data;

    public List<BookChapterInfoModel> getData() {
        return data;
    }

    public void setData(List<BookChapterInfoModel> data) {
        this.data = data;
    }

}
