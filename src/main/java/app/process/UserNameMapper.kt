/*
 * Maps a LinkUser to its userName as a plain function.
 */
package app.process

import com.norvivex.slm.bean.LinkUser

object UserNameMapper : (LinkUser) -> String {
    override fun invoke(it: LinkUser): String {
        return it.userName
    }
}
