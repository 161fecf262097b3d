/*
 * Stand-in for the GL video renderer view of the video effect library
 * (com.marvhong.videoeffect.GlVideoView), which no registry serves. A plain view: once attached to
 * a window it has a SurfaceTexture and hands it to its surface listener. Its two listener setters
 * (setSurfaceListener, setOnSurfaceCreatedListener) are this one setSurfaceListener.
 */
package com.marvhong.videoeffect;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.View;

public class GlVideoView extends View {

    public interface SurfaceListener {
        void onSurfaceCreated(SurfaceTexture surfaceTexture);
    }

    private SurfaceListener listener;
    private SurfaceTexture surfaceTexture;

    public GlVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Called at once when the surface already exists.
     */
    public void setSurfaceListener(SurfaceListener listener) {
        this.listener = listener;
        if (surfaceTexture != null && listener != null) {
            listener.onSurfaceCreated(surfaceTexture);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (surfaceTexture == null) {
            surfaceTexture = new SurfaceTexture(0);
            if (listener != null) {
                listener.onSurfaceCreated(surfaceTexture);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
    }
}
