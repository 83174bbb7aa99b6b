/*
 * Holds attribute id arrays for two views plus index constants into them: each constant is a
 * position in its matching array, so SignInButton_scopeUris = 2 selects the third entry of
 * SignInButton.
 */
package app.ui.attrs;

public final class ViewAttrIds {
    public static final int LoadingImageView_circleCrop = 0;
    public static final int LoadingImageView_imageAspectRatio = 1;
    public static final int LoadingImageView_imageAspectRatioAdjust = 2;
    public static final int SignInButton_buttonSize = 0;
    public static final int SignInButton_colorScheme = 1;
    public static final int[] LoadingImageView;
    public static final int SignInButton_scopeUris = 2;
    public static final int[] SignInButton;

    static {
        int[] iArr = {2130968741, 2130969042, 2130969043};
        LoadingImageView = iArr;
        int[] iArr2 = {2130968696, 2130968783, 2130969404};
        SignInButton = iArr2;
    }

    private ViewAttrIds() {
    }
}
