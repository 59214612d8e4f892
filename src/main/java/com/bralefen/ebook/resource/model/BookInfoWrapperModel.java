/*
 * Wraps a response whose data field is a list of book records, alongside the fields
 * BaseWrapperModel adds.
 */
package com.bralefen.ebook.resource.model;

import java.util.List;

public class BookInfoWrapperModel extends BaseWrapperModel {
    protected List<BookInfoModel> data;

    public List<BookInfoModel> getData() {
        return data;
    }

    public void setData(List<BookInfoModel> data) {
        this.data = data;
    }


}
