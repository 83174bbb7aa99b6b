/*
 * Click listener on a card that opens the common update form for the card's bean and waits for its
 * result. It builds the form intent from the card's query parameter. When the context leads to a
 * FragmentActivity, it shows an ActivityForResultDialog that starts the intent and hands the
 * result to a FormIdResultCallback built from the same card and context.
 */
package app.taltenor;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.res.ids.CollectionUtils.ViewUtils;

import com.norvivex.slm.bean.lowCode.LCTalteNorBean;
import com.norvivex.slm.ui.form.common.action.update.UpdateCommonFormActivity;
import com.norvivex.slm.view.talteNor.TalteNorCardView;
import com.mitara.base.dialog.ActivityForResultDialog;

public final class TalteNorClickListener implements View.OnClickListener {
    public final Context context;
    public final TalteNorCardView view;

    @Override
    public final void onClick(View view) {
        Context context = this.context;
        TalteNorCardView cardView = this.view;
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(cardView, "this$0");
        UpdateCommonFormActivity.Companion companion = UpdateCommonFormActivity.Companion;
        LCTalteNorBean talteNorBean = cardView.getTalteNorBean();
        // A missing relation form bean passes a null query parameter. The two trailing nulls are
        // the Kotlin default values of dataId and dataInfoJson.
        Intent intent = companion.createIntent(context,
                talteNorBean == null ? null : talteNorBean.getTalteNorFormQueryParameter(), null, null);
        // If no FragmentActivity is found, the intent is built but never started, so the click has
        // no visible effect.
        FragmentActivity activity = ViewUtils.findFragmentActivity(context);
        if (activity != null) {
            ActivityForResultDialog dialog = new ActivityForResultDialog();
            dialog.requestCode = 112;
            dialog.setTargetIntent(intent);
            // The callback gets the same card and context, which ties the returned result to the
            // card that was clicked.
            dialog.setCallBack(new FormIdResultCallback(cardView, context));
            dialog.showSafely(activity.getSupportFragmentManager());
        }
    }

    public TalteNorClickListener(Context context, TalteNorCardView view) {
        this.context = context;
        this.view = view;
    }
}
