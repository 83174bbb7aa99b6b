package app.imagevideo

import app.picker.getMediaPath
import com.luck.picture.lib.entity.LocalMedia
import com.norvivex.slm.bean.FileBean
import com.norvivex.slm.bean.ImageVideoFileBean
import com.norvivex.slm.view.imageVideo.ImageVideoChild
import com.norvivex.slm.view.imageVideo.ImageVideoView

class ImageVideoResultAction(private val view: ImageVideoView) :

    (List<LocalMedia>) -> Unit {

    /**
     * Turns picked media into FileBeans, inserts them before the last adapter item, starts their
     * uploads and refreshes the title.
     */
    override fun invoke(result: List<LocalMedia>) {
        // 将选中的媒体项转换为文件
        val localMedia = result.map { media ->
            val item = media.getMediaPath()
            val file = FileBean()
            file.url = item
            file.uriStr = media.path
            // 文件名取“/”之后、“.”之前的部分
            val slashIndex = item.lastIndexOf("/")
            val dotIndex = item.indexOf(".", slashIndex + 1)
            // Uses the last "/" and the first "." after it: "a/b.jpg" gives "b", and "a/b/c.jpg"
            // gives "c". With no dot, the part after the last "/" is used.
            val baseName = if (dotIndex != -1 && item.length >= slashIndex + 1) {
                item.substring(if (slashIndex == -1) 0 else slashIndex + 1, dotIndex)
            } else {
                item.substring(slashIndex + 1)
            }
            // 扩展名取“.”之后的部分
            val extension = if (item.isNotEmpty()) {
                // Extension is everything after the first "." of the file name, so "a.tar.gz"
                // gives "tar.gz"; no dot gives null.
                val extIndex = item.indexOf(".", item.lastIndexOf("/") + 1)
                if (extIndex != -1) {
                    item.substring(extIndex + 1)
                } else {
                    null
                }
            } else {
                null
            }
            file.name = if (extension == null) baseName else "$baseName.$extension"
            file
        }
        // An empty selection changes nothing, not even the title.
        if (localMedia.isNotEmpty()){

            val adapter = view.adapter
            // With 3 items the insert index is 2, so the current last item stays at the end.
            val currentIndex = adapter.itemCount -1
            val insertIndex = currentIndex

            // 批量处理所有选中文件
            val newFiles = localMedia.map { file ->
                val data = if(view.isRemoteUrl(file.url)) ImageVideoChild.UploadState.SUCCESS else ImageVideoChild.UploadState.UPLOADING
                ImageVideoFileBean(file, data)
            }

            // 一次性批量插入数据
            adapter.itemList.addAll(insertIndex, newFiles)
            // One full refresh after the batch insert instead of per-item notifications.
            view.adapter.notifyDataSetChanged()


            // 启动上传
            localMedia.forEach { view.uploadFile(it) }

            // 最后更新标题
            view.updateTitle()

        }
    }
}
