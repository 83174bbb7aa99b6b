// Stand-in for PictureSelector's PictureCropParameterStyle: a look for the picker pages, which the system picker used here
// does not take; kept on the model as given.
package com.luck.picture.lib.style;

public class PictureCropParameterStyle {
}
