/*
 * A two-handle range selector over a fixed millisecond span, drawn as a dimmed strip with a framed
 * selection. Values map to pixels through valueToX and xToValue, which inset the track by
 * thumbWidth on each side so a handle at either end still fits in the view. A press picks the
 * nearer handle, and each move shifts that handle while keeping it at least minCutTime from the
 * other. The listener hears the press, the release or cancel, and each move only while
 * notifyWhileDragging is set.
 */
package com.yy.yy_edit_video.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.yy.yy_edit_video.utils.UIUtils;

/**
 * Two handles over absoluteMin..absoluteMax (ms). The selection never gets shorter than
 * minCutTime. The listener hears press and release, and every move while notifyWhileDragging.
 */
public class RangeSeekBar extends View {

    /**
     * Which handle the current gesture drags; pressedThumb is null between gestures.
     */
    public enum Thumb {MIN, MAX}

    public interface OnRangeSeekBarChangeListener {
        /**
         * isMin repeats pressedThumb == MIN, and action is one of ACTION_DOWN, ACTION_MOVE or
         * ACTION_UP.
         */
        void onRangeChanged(RangeSeekBar bar, long minValue, long maxValue, int action, boolean isMin, Thumb pressedThumb);
    }

    /**
     * Bounds of the whole range, fixed at construction; the selection starts out covering all of
     * it.
     */
    private final long absoluteMin;
    private final long absoluteMax;
    private long selectedMin;
    private long selectedMax;
    /**
     * Smallest gap in ms that a drag leaves between the handles; it starts at 0, so by default the
     * handles may meet.
     */
    private long minCutTime;
    private boolean notifyWhileDragging;
    private Thumb pressedThumb;
    private OnRangeSeekBarChangeListener listener;
    /**
     * Handle width in pixels; valueToX and xToValue keep this much free at each end of the track.
     */
    private final int thumbWidth = UIUtils.dp2Px(12);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RangeSeekBar(Context context, long absoluteMin, long absoluteMax) {
        super(context);
        this.absoluteMin = absoluteMin;
        this.absoluteMax = absoluteMax;
        selectedMin = absoluteMin;
        selectedMax = absoluteMax;
    }

    public long getSelectedMinValue() {
        return selectedMin;
    }

    public long getSelectedMaxValue() {
        return selectedMax;
    }

    public void setSelectedMinValue(long value) {
        // Clamped into absoluteMin..selectedMax without applying minCutTime, so code can set the
        // handles closer than a drag could.
        selectedMin = Math.max(absoluteMin, Math.min(value, selectedMax));
        invalidate();
    }

    public void setSelectedMaxValue(long value) {
        // The mirror of setSelectedMinValue, clamped into selectedMin..absoluteMax.
        selectedMax = Math.min(absoluteMax, Math.max(value, selectedMin));
        invalidate();
    }

    public void setMinCutTime(long minCutTime) {
        this.minCutTime = minCutTime;
    }

    public void setNotifyWhileDragging(boolean notifyWhileDragging) {
        this.notifyWhileDragging = notifyWhileDragging;
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener listener) {
        this.listener = listener;
    }

    private float valueToX(long value) {
        float span = absoluteMax - absoluteMin;
        // The fraction of the span is scaled to the width between the insets: with thumbWidth 36,
        // width 500 and a range of 0..10000, value 5000 gives 36 + 0.5 * 428 = 250. An empty span
        // puts every value at the left inset.
        return thumbWidth + (span <= 0 ? 0 : (value - absoluteMin) / span) * (getWidth() - 2 * thumbWidth);
    }

    private long xToValue(float x) {
        float usable = getWidth() - 2 * thumbWidth;
        // The ratio is clamped to 0..1, so a touch in an inset or outside the view pins to
        // absoluteMin or absoluteMax; with thumbWidth 36, x = 10 gives a ratio below 0, which
        // becomes 0.
        float ratio = usable <= 0 ? 0 : Math.max(0f, Math.min(1f, (x - thumbWidth) / usable));
        return absoluteMin + (long) (ratio * (absoluteMax - absoluteMin));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the whole offered width, and a height of 48dp unless the parent's spec limits it.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(UIUtils.dp2Px(48), heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer handle wins, and a tie goes to MIN, so with both handles on one spot
                // a drag always moves the left one first.
                pressedThumb = Math.abs(x - valueToX(selectedMin)) <= Math.abs(x - valueToX(selectedMax)) ? Thumb.MIN : Thumb.MAX;
                notifyChange(MotionEvent.ACTION_DOWN);
                return true;
            case MotionEvent.ACTION_MOVE:
                // A move with no handle pressed, such as one after the gesture ended, is consumed
                // and changes nothing.
                if (pressedThumb == null) {
                    return true;
                }
                long value = xToValue(x);
                if (pressedThumb == Thumb.MIN) {
                    // Keeps the gap at least minCutTime: with selectedMax 8000 and minCutTime
                    // 3000, dragging MIN to 6000 stops it at 5000.
                    selectedMin = Math.max(absoluteMin, Math.min(value, selectedMax - minCutTime));
                } else {
                    // The upper bound is applied last, so it wins when selectedMin + minCutTime is
                    // past absoluteMax.
                    selectedMax = Math.min(absoluteMax, Math.max(value, selectedMin + minCutTime));
                }
                invalidate();
                if (notifyWhileDragging) {
                    notifyChange(MotionEvent.ACTION_MOVE);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pressedThumb != null) {
                    // A cancel is reported as ACTION_UP too; the report comes before pressedThumb
                    // is cleared, so the listener still sees which handle was released.
                    notifyChange(MotionEvent.ACTION_UP);
                    pressedThumb = null;
                }
                return true;
            default:
                // Other actions, such as a second pointer, go to View's default handling.
                return super.onTouchEvent(event);
        }
    }

    private void notifyChange(int action) {
        if (listener != null) {
            // Both isMin and pressedThumb come from the field, so the call order in onTouchEvent
            // decides what the listener receives.
            listener.onRangeChanged(this, selectedMin, selectedMax, action, pressedThumb == Thumb.MIN, pressedThumb);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = valueToX(selectedMin);
        float right = valueToX(selectedMax);
        // dimmed outside the selection, a frame around it, a handle on each side
        paint.setColor(Color.parseColor("#99000000"));
        canvas.drawRect(0, 0, left, getHeight(), paint);
        canvas.drawRect(right, 0, getWidth(), getHeight(), paint);
        paint.setColor(Color.parseColor("#FF21D292"));
        int line = UIUtils.dp2Px(2);
        canvas.drawRect(left, 0, right, line, paint);
        canvas.drawRect(left, getHeight() - line, right, getHeight(), paint);
        // The handles sit outside the selection edges, to the left of left and to the right of
        // right, which the thumbWidth insets make room for at the ends of the track.
        canvas.drawRect(left - thumbWidth, 0, left, getHeight(), paint);
        canvas.drawRect(right, 0, right + thumbWidth, getHeight(), paint);
    }
}
