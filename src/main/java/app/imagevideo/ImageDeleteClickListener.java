/*
 * Click listener for an image or video item's delete control: it passes the item's own view to the
 * supplied delete function, which does the removal itself.
 */
package app.imagevideo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.norvivex.slm.view.imageVideo.ImageVideoChild;

public final class ImageDeleteClickListener implements View.OnClickListener {
    public final Function1 onDelete;
    public final ImageVideoChild child;

    @Override
    public final void onClick(View v) {
        Function1 delete = onDelete;
        ImageVideoChild imageChild = child;
        // checkNotNullParameter throws if either captured value is null, so the delete function
        // never receives a null child.
        Intrinsics.checkNotNullParameter(delete, "$delete");
        Intrinsics.checkNotNullParameter(imageChild, "this$0");
        delete.invoke(imageChild);
    }

    public ImageDeleteClickListener(Function1 onDelete, ImageVideoChild child) {
        this.onDelete = onDelete;
        this.child = child;
    }
}
