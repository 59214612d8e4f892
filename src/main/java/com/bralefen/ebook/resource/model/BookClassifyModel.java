/*
 * Carries one category record; the SerializedName annotations let Gson map snake_case JSON keys
 * such as bc_name onto these fields, read and written through plain getters and setters.
 */
package com.bralefen.ebook.resource.model;

import com.google.gson.annotations.SerializedName;

public class BookClassifyModel {

    /**
     * A key absent from the JSON leaves its int field at 0 and bcName null after Gson parsing.
     */
    @SerializedName("hc_id")
    private int hcId;
    @SerializedName("bc_id")
    private int bcId;
    @SerializedName("bc_name")
    private String bcName;
    @SerializedName("bc_user")
    private int bcUser;

    public int getHcId() {
        return hcId;
    }

    public void setHcId(int hcId) {
        this.hcId = hcId;
    }

    public int getBcId() {
        return bcId;
    }

    public void setBcId(int bcId) {
        this.bcId = bcId;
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
