/*
 * Declares an empty class with no fields or methods.
 */
package com.bralefen.ebook.resource.uitls;

public class GlobalServices {

}
