/*
 * Two groups of shared constants: string keys equal to their own names, and three distinct int
 * codes, 1 to 3.
 */
package com.peltetia.mexplorer.util;

public class MXBundleConstants {
    public static final String EDITOR_OPEN_CAMERA = "EDITOR_OPEN_CAMERA";
    public static final String EDITOR_OPEN_GALLERY = "EDITOR_OPEN_GALLERY";
    public static final String EDITOR_OPEN_MENU = "EDITOR_OPEN_MENU";

    /**
     * The three codes differ, so a result can be matched back to menu, camera or gallery.
     */
    public static final int EDITOR_OPEN_MENU_REQUEST_CODE = 1;
    public static final int EDITOR_OPEN_CAMERA_REQUEST_CODE = 2;
    public static final int EDITOR_OPEN_GALLERY_REQUEST_CODE = 3;
}
