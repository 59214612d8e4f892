/*
 * Carries an int status and a String error, read through getters only. A new instance holds 0 and
 * null.
 */
package com.bralefen.ebook.resource.model;

public class BaseWrapperModel {
    private int status;
    private String error;

    public BaseWrapperModel() {
    }

    public int getStatus() {
        return status;
    }

    public String getError() {
        return error;
    }
}
