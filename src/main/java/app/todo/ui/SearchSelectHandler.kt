package app.todo.ui

import com.norvivex.slm.bean.LayoutConfigApplicationBean
import com.norvivex.slm.ui.todo.TodoSearchDialog
import kotlin.jvm.internal.Ref

class SearchSelectHandler( val searchAppId: Ref.ObjectRef<String?>,
                          val searchFormCode: Ref.ObjectRef<String?>,
                          val dialog: TodoSearchDialog
) : Function3<Boolean, LayoutConfigApplicationBean?, LayoutConfigApplicationBean.Model?, Unit> {
    override fun invoke(isApp: Boolean,layoutConfigApplicationBean: LayoutConfigApplicationBean?, model: LayoutConfigApplicationBean.Model?) {
        if (isApp) {
            searchAppId.element = layoutConfigApplicationBean?.id
            // Picking a whole app clears any form code left over from an earlier form pick.
            searchFormCode.element = null
            dialog.viewBinding.selectView.text = layoutConfigApplicationBean?.name
        } else {
            searchAppId.element = layoutConfigApplicationBean?.id
            searchFormCode.element = model?.code
            dialog.viewBinding.selectView.text = model?.name
        }
    }
}
