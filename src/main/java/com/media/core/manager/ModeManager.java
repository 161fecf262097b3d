package com.media.core.manager;

import com.media.core.state.Mode;

/**
 * App-wide holder of the current editing mode; the editors reset it to NONE when they close.
 */
public class ModeManager {
    private static final ModeManager INSTANCE = new ModeManager();

    private Mode mode = Mode.NONE;

    public static ModeManager getInstance() {
        return INSTANCE;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }
}
