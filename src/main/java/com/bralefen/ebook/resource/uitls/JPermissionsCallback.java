/*
 * Single-method interface taking an int result code, so a lambda can implement it.
 */
package com.bralefen.ebook.resource.uitls;

public  interface JPermissionsCallback {
    void onPermissions(int resultCode);
}
