// Stand-in for the SpannableText library's click callback: reports the tag of the clicked target.
package com.johnwa.spannabletext;

public interface ITextListener {
    void onClickText(String url);
}
