// Stand-in for PictureSelector's PictureParameterStyle: a look for the picker pages, which the system picker used here
// does not take; kept on the model as given.
package com.luck.picture.lib.style;

public class PictureParameterStyle {
}
