/*
 * Pairs two int arrays of attribute ids with index constants that name each slot. The
 * ThemeEditText_ indices 0 to 22 address the 23-entry ThemeEditText array, and the ThemeLabel_
 * indices 0 to 4 address the 5-entry ThemeLabel array. An index used against one array must
 * therefore come from the matching prefix.
 */
package app.ui.theme;

public final class ThemeAttrs {
    /**
     * Index n names element n of the ThemeEditText array. For example, ThemeEditText_tet_radius is
     * 22, the last slot, which holds 2130969688. Adding or reordering an array entry shifts every
     * index after it.
     */
    public static final int ThemeEditText_te = 0;
    public static final int ThemeEditText_tet_disabledFillColor = 1;
    public static final int ThemeEditText_tet_disabledFrameColor = 2;
    public static final int ThemeEditText_tet_disabledTextColor = 3;
    public static final int ThemeEditText_tet_disabledTextHintColor = 4;
    public static final int ThemeEditText_tet_enableFillColor = 5;
    public static final int ThemeEditText_tet_enableFrameColor = 6;
    public static final int ThemeEditText_tet_enableTextColor = 7;
    public static final int ThemeEditText_tet_enableTextHintColor = 8;
    public static final int ThemeEditText_tet_errorFillColor = 9;
    public static final int ThemeEditText_tet_errorFrameColor = 10;
    public static final int ThemeEditText_tet_errorTextColor = 11;
    public static final int ThemeEditText_tet_errorTextHintColor = 12;
    public static final int ThemeEditText_tet_finishFillColor = 13;
    public static final int ThemeEditText_tet_finishFrameColor = 14;
    public static final int ThemeEditText_tet_finishTextColor = 15;
    public static final int ThemeEditText_tet_finishTextHintColor = 16;
    public static final int ThemeEditText_tet_focusFillColor = 17;
    public static final int ThemeEditText_tet_focusFrameColor = 18;
    public static final int ThemeEditText_tet_focusTextColor = 19;
    public static final int ThemeEditText_tet_focusTextHintColor = 20;
    public static final int ThemeEditText_tet_frameSize = 21;
    public static final int ThemeEditText_tet_radius = 22;
    /**
     * These restart at 0 because they index the ThemeLabel array, not ThemeEditText;
     * ThemeLabel_tl_textColor, which is 4, picks 2130969757.
     */
    public static final int ThemeLabel_tl_fillColor = 0;
    public static final int ThemeLabel_tl_frameColor = 1;
    public static final int ThemeLabel_tl_frameSize = 2;
    public static final int ThemeLabel_tl_radius = 3;
    public static final int ThemeLabel_tl_textColor = 4;
    /**
     * The entries ascend. After the first, 2130969663, the values skip to 2130969667 and then run
     * one apart to 2130969688.
     */
    public static final int[] ThemeEditText = {
            2130969663, 2130969667, 2130969668,
            2130969669, 2130969670, 2130969671,
            2130969672, 2130969673, 2130969674,
            2130969675, 2130969676, 2130969677,
            2130969678, 2130969679, 2130969680,
            2130969681, 2130969682, 2130969683,
            2130969684, 2130969685, 2130969686,
            2130969687, 2130969688
    };
    public static final int[] ThemeLabel = {
            2130969753, 2130969754, 2130969755,
            2130969756, 2130969757
    };
    private ThemeAttrs() {
    }
}
