// Stand-in for the SpannableText library: makes two target phrases of a text clickable, each reporting its tag.
package com.johnwa.spannabletext;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class SpannableText {
    private final Context context;
    private final ITextListener listener;
    private String text, target1, target2, tag1, tag2;
    private int colorRes;
    private boolean underline;

    public SpannableText(Context context, ITextListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setParam(String text, String target1, String target2, String tag1, String tag2) {
        this.text = text;
        this.target1 = target1;
        this.target2 = target2;
        this.tag1 = tag1;
        this.tag2 = tag2;
    }

    public void setTargetStyle(int colorRes, boolean underline) {
        this.colorRes = colorRes;
        this.underline = underline;
    }

    public void setTextView(TextView textView) {
        SpannableString spannable = new SpannableString(text);
        setSpan(spannable, target1, tag1);
        setSpan(spannable, target2, tag2);
        textView.setText(spannable);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void setSpan(SpannableString spannable, String target, String tag) {
        int start = text.indexOf(target);
        if (start < 0) return;
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.onClickText(tag);
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                paint.setColor(ContextCompat.getColor(context, colorRes));
                paint.setUnderlineText(underline);
            }
        }, start, start + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
