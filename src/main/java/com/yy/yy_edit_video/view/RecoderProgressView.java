/*
 * Draws a circular recording progress ring: a faint full circle as the track, a green arc starting
 * at the top and sweeping clockwise by progress divided by max, and in the center either a small
 * green square or a percentage label. The fraction divides by max, so max needs a positive value
 * before progress is drawn. setProgress triggers a redraw; setMax and setDrawMidRect only take
 * effect on the next one.
 */
package com.yy.yy_edit_video.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环录制进度条
 */

public final class RecoderProgressView extends View {

    public int progress;
    public int max;

    public final Paint paint;
    public final RectF arcRect;
    public final RectF midRect;
    public boolean drawMidRect = true;
    public final Paint textPaint;

    public RecoderProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);


        paint = new Paint();
        arcRect = new RectF();
        midRect = new RectF();

        paint.setAntiAlias(true);
        paint.setStrokeWidth(com.yy.yy_edit_video.utils.UIUtils.dp2Px(3));


        textPaint = new Paint();
        textPaint.setTextSize(com.yy.yy_edit_video.utils.UIUtils.dp2Px(16));
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.parseColor("#ffffffff"));
        //文字水平居中
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float centerX = getWidth() / 2f;
        // Both center coordinates come from the width, so the circle and the text assume a square
        // view.
        float centerY = getWidth() / 2f;

        // Set again on every draw because the center square switches the shared paint to FILL.
        paint.setStyle(Paint.Style.STROKE);

        //留出stroke的一半宽度，因为这圆要留出来
        arcRect.set(paint.getStrokeWidth() / 2, paint.getStrokeWidth() / 2, getWidth() - paint.getStrokeWidth() / 2,
                getHeight() - paint.getStrokeWidth() / 2);

        //转换成0~1,后面 *360才是正确的度数
        float fraction = ((float) progress / (float) max);


        //绘制最底层的半透明圆
        paint.setColor(Color.parseColor("#1AFFFFFF"));
        //减去一半宽度，是因为绘制时的范围是中心点
        canvas.drawCircle(centerX, centerY, (getWidth() >> 1) - paint.getStrokeWidth() / 2,
                paint);


        //绘制圆弧
        canvas.save();

        paint.setColor(Color.parseColor("#FF21D292"));

        // Starting at -90 degrees puts the arc's start at the top; with progress 30 of max 60,
        // fraction 0.5 sweeps 180 degrees clockwise to the bottom.
        canvas.drawArc(arcRect, -90, fraction * 360, false, paint);
        canvas.restore();


        if (drawMidRect) {
            //画中间的小方块
            final int halfSide = com.yy.yy_edit_video.utils.UIUtils.dp2Px(8);
            midRect.set((getWidth() >> 1) - halfSide, (getHeight() >> 1) - halfSide, (getWidth() >> 1) + halfSide,
                    (getHeight() >> 1) + halfSide);

            // The square keeps the arc's green, since the color is still set on the shared paint.
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(midRect, paint);
        } else {
            // The cast truncates, so a fraction of 0.657 shows 65%.
            String text = (int) (fraction * 100) + "%";
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            // Moves the baseline so the text's top-to-bottom box is centered on centerY: with top
            // -15 and bottom 4, baseline = centerY + (19 / 2 - 4) = centerY + 5.5.
            float baseline = centerY + ((fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom);
            canvas.drawText(text, centerX, baseline, textPaint);
        }
    }

    public void setDrawMidRect(boolean value) {
        this.drawMidRect = value;
    }

    public final void setMax(int value) {
        // Does not invalidate.
        max = value;
    }

    public final void setProgress(int value) {
        progress = value;
        invalidate();
    }
}
