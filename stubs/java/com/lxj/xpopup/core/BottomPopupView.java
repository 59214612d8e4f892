// Stand-in for the XPopup library's bottom popup: getImplLayoutId() at the bottom, at most getMaxHeight() tall.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
        popupGravity = Gravity.BOTTOM;
    }
}
