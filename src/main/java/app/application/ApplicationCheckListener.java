package app.application;

import android.view.View;
import android.widget.CompoundButton;

import com.norvivex.slm.databinding.ItemViewApplicationBinding;

public final class ApplicationCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ItemViewApplicationBinding binding;

    public ApplicationCheckListener(ItemViewApplicationBinding itemViewApplicationBinding) {
        this.binding = itemViewApplicationBinding;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // A checked box hides the form area and an unchecked one shows it.
        this.binding.relativeLayout.setVisibility(z ? View.GONE : View.VISIBLE);
    }
}
