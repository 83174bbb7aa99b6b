/*
 * Click handler for the add tile; calls onAddClick only if uploadEnabled is true when clicked.
 */
package app.imagevideo

import android.view.View

class ImageVideoClickListener(private val holder: AddImageVideoItem) : View.OnClickListener {

    override fun onClick(v: View) {
        holder.apply {
            if(uploadEnabled){
                onAddClick()
            }
        }
    }
}
