package com.media.core.state;

/**
 * The editing mode that ModeManager holds; NONE when no editor is open.
 */
public enum Mode {
    NONE
}
