/*
 * Callback reporting a token request's TokenResponse or its failure message.
 */
package com.bralefen.ebook.resource.uitls;

public interface TokenRequestCallback {
    void onSuccess(TokenResponse tokenResponse);
    void onFailure(String errorMessage);
}
