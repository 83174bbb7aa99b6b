package app.form.listener;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * @Description：FormSubFormView点击事件委托
 */
public final class ClickDelegate implements View.OnClickListener {

    /**
     * Receives the clicked view on every click.
     */
    public final Function1 clickHandler;

    public ClickDelegate(Function1 clickHandler) {
        this.clickHandler = clickHandler;
    }

    @Override
    public void onClick(View view) {
        // Forwards the clicked view unchanged to the stored function.
        clickHandler.invoke(view);
    }
}
