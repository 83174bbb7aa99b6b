package app.detail.handlers;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.ext.CommonExtKt;

public final class LongClickCopyListener implements View.OnLongClickListener {

    public final TextView textView;

    public LongClickCopyListener(TextView textView) {
        this.textView = textView;
    }

    /**
     * Copies the view's text as it is at long-press time and returns true so the long press is
     * consumed.
     */
    @Override
    public final boolean onLongClick(View it) {
        TextView view = textView;

        Context context = view.getContext();
        CommonExtKt.copyToClipboard(context, view.getText());
        return true;
    }
}
