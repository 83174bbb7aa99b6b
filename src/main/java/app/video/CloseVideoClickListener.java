/*
 * Closes the video screen when the attached view is clicked, by finishing the activity directly.
 */
package app.video;

import android.view.View;

import com.norvivex.slm.ui.video.VideoActivity;

public final class CloseVideoClickListener implements View.OnClickListener {
    public final VideoActivity activity;

    public CloseVideoClickListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
