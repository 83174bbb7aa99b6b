package app.attendance.tips;

import android.view.View;

import androidx.lifecycle.Observer;

import com.norvivex.slm.bean.vo.HttpResult;
import com.norvivex.slm.databinding.ActivityMainBinding;
import com.norvivex.slm.ui.main.MainActivity;

import app.ext.CommonExtKt;

/**
 * @Description：消息 红点数字
 */
public final class RedDotObserver implements Observer {

    public final MainActivity activity;

    public RedDotObserver(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Updates the message red dot, or shows the error message when the request failed.
     */
    @Override
    public void onChanged( Object o) {
        HttpResult result=( HttpResult) o;
        // The loading indicator is dismissed before the success check, so it closes on failure
        // too.
        activity.dismissLoading();
        if (result.isSuccessful()) {
            Integer data = (Integer)result.getData();
            // A missing count counts as zero, which hides the dot.
            int num = data != null ? data : 0;
            ActivityMainBinding binding = activity.binding;

            View redDotView = binding.viewRedDotMessage;
            redDotView.setVisibility(num != 0 ? View.VISIBLE : View.GONE);

            // Counts above 99 are capped for display: 150 shows "99+", 7 shows "7".
            String redDot = num > 99 ? "99+" : String.valueOf(num);
            binding.viewRedDotMessage.setRedDotNumber(redDot);
        } else {
            CommonExtKt.showToast(result.getMsg());
        }
    }
}
