/*
 * Three string constants, each equal to its own name, for game, manual and regular profiles.
 */
package com.peltetia.mexplorer.util;

public class MXContants {
    public static final String MX_PROFILE_GAME_NAME = "MX_PROFILE_GAME_NAME";
    public static final String MX_PROFILE_MANUAL_NAME = "MX_PROFILE_MANUAL_NAME";
    public static final String MX_PROFILE_REGULAR_NAME = "MX_PROFILE_REGULAR_NAME";
}
