package com.yy.base.utils;

/**
 * The signed-in user's session. The sign-in is local, so the session is the signed-in flag kept
 * in the preferences.
 */
public class UserManager {

    private static final UserManager INSTANCE = new UserManager();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    /** Ends the session. */
    public void clear() {
        SpUtils.setLoggedIn(false);
    }
}
