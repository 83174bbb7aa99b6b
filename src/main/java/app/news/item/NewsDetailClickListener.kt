/*
 * Opens the item's appDetailRoute when a news row is tapped, then calls ViewUtils.postEvent with
 * MainActivity's class and the value 1.
 */
package app.news.item

import android.view.View
import app.ext.openRoute
import app.res.ids.CollectionUtils.ViewUtils
import com.norvivex.slm.bean.NewsBean
import com.norvivex.slm.ui.main.MainActivity

class NewsDetailClickListener(private val bean: NewsBean) : View.OnClickListener {

    override fun onClick(v: View) {
        v.context.openRoute(bean.appDetailRoute)
        ViewUtils.postEvent(MainActivity::class.java, 1)
    }
}
