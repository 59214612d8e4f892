/*
 * Draws part of a circle outline that starts at the top and runs clockwise through sweepAngle
 * degrees, inside fixed pixel bounds. It starts as a full ring, and setSweepAngle changes the arc
 * and requests a redraw.
 */
package com.bralefen.ebook.resource.uitls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public class CustomCircleView extends View {
    private Paint paint;
    /**
     * Bounds span 20 to 130 px on both axes, so the circle is 110 px across wherever the view is
     * laid out.
     */
    private RectF rect;
    private float sweepAngle;

    public CustomCircleView(Context context) {
        super(context);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(0xFF5CB0A9); // 设置为你想要的颜色
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5); // 设置边框宽度

        // 定义绘制区域
        rect = new RectF(20, 20, 130, 130);

        // 默认显示完整的圆形
        sweepAngle = 360;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Angle 0 is three o'clock and positive sweeps run clockwise, so a start of 270 is twelve
        // o'clock; a sweep of 90 draws the top-right quarter.
        canvas.drawArc(rect, 270, sweepAngle, false, paint);
    }

    // 用于更新圆弧的角度
    public void setSweepAngle(float angle) {
        sweepAngle = angle;
        invalidate(); // 重绘View
    }

    // 重置为270度的圆弧
    public void reset() {
        setSweepAngle(270);
    }
}
