/*
 * Wraps a response whose data field is a list of category records, alongside the fields
 * BaseWrapperModel adds.
 */
package com.bralefen.ebook.resource.model;

import java.util.List;

public class BookClassifyWrapperModel extends BaseWrapperModel {
    protected List<BookClassifyModel> data;

    public List<BookClassifyModel> getData() {
        return data;
    }

    public void setData(List<BookClassifyModel> data) {
        this.data = data;
    }

}
