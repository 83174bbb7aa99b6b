// Stand-in for PictureSelector's MediaUtils: whether a picture is a long one (over three times as high
// as wide), shown in the scrolling long-image view.
package com.luck.picture.lib.tools;

public class MediaUtils {
    public static boolean isLongImg(int width, int height) {
        return width > 0 && height > width * 3;
    }
}
