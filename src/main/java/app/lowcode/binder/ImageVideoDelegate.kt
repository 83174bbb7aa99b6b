/*
 * Binds a low-code image field bean to an ImageVideoView, whose adapter holds files that each
 * carry an upload state. onBind copies the title, flags and limits from the bean and loads its
 * file list. It then registers an ImageItemRefresher, built from this delegate and the bean, as
 * the change listener. applyDataValue replaces the list from a MetadataDataValue. canHandle holds
 * back while files are uploading or have failed, handle reports an action tip or a missing
 * required upload, and prepare puts the full file list into the bean's submitParams.
 */
package app.lowcode.binder

import android.content.Context
import android.view.Gravity
import android.view.View
import app.config.AppConfig
import app.ext.getString
import app.form.action.ImageRuleHandler
import app.form.binding.FormItemDelegate
import app.support.outline.text.TextHelper
import com.norvivex.slm.R
import com.norvivex.slm.bean.ImageVideoFileBean
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCImageBean
import com.norvivex.slm.view.imageVideo.ImageVideoChild
import com.norvivex.slm.view.imageVideo.ImageVideoView
import viewbuild.engine.ViewBuildEngine.EngineItem

/**
 * 视频图片上传代理
 */
class ImageVideoDelegate : FormItemDelegate<View, BaseLowCodeBean>(ImageRuleHandler()) {

    override fun onCreateView(context: Context): View {
        return ImageVideoView(context)
    }

    /**
     * 给View赋值
     */
    override fun applyDataValue(view: View, data: BaseLowCodeBean, value: MetadataDataValue?) {
        val imageVideoView = view as ImageVideoView
        val lCImageBean = data as LCImageBean
        imageVideoView.setFileList(value?.valueImage)
    }

    /**
     * 检查文件上传状态，控件可见且有上传失败或上传中的文件时返回false
     */
    override fun canHandle(view: View, item: BaseLowCodeBean, validateOnly: Boolean): Boolean {
        val imageVideoView = view as ImageVideoView
        val lCImageBean = item as LCImageBean
        // Tips appear only for a visible view during validate-only passes. A hidden view never
        // shows them.
        val showUploadingTip = imageVideoView.visibility == View.VISIBLE && validateOnly

        var allUploaded = true
        // Only ImageVideoFileBean entries are checked, and any other adapter item is skipped.
        imageVideoView.adapter.items.forEach { item ->
            if (item is ImageVideoFileBean) {
                if (item.state == ImageVideoChild.UploadState.ERROR) {
                    if (showUploadingTip) {
                        val message = TextHelper.startBuilder("")
                            .append(imageVideoView.title)
                            .append(getString(R.string.upload_failed))
                            .toString()
                        if (AppConfig.isDebug() && message.isNotEmpty()){
                            TextHelper.showLayoutToast(R.layout.toast_tip_icon, Gravity.CENTER, message)
                        }
                    }
                    allUploaded = false
                    // return@forEach ends only this item's lambda, so the loop continues and each
                    // failed or uploading file can raise its own tip.
                    return@forEach
                }

                if (item.state == ImageVideoChild.UploadState.UPLOADING) {
                    if (showUploadingTip) {
                        val message =  TextHelper.startBuilder("")
                            .append(imageVideoView.title)
                            .append(getString(R.string.please_wait_while_uploading))
                            .toString()
                        if (AppConfig.isDebug() && message.isNotEmpty()){
                            TextHelper.showLayoutToast(R.layout.toast_tip_icon, Gravity.CENTER, message)
                        }
                    }
                    allUploaded = false
                    return@forEach
                }
            }
        }
        // A hidden view always passes. A visible one passes only when no file is in ERROR or
        // UPLOADING; for example, three files with one UPLOADING give false.
        return allUploaded || imageVideoView.visibility != View.VISIBLE
    }

    /**
     * 给View绑定数据和监听
     */
    override fun onBind(view: View, data: BaseLowCodeBean) {
        val imageVideoView = view as ImageVideoView
        val lCImageBean = data as LCImageBean
        imageVideoView.title = lCImageBean.title
        imageVideoView.required = lCImageBean.required
        imageVideoView.editable = lCImageBean.editable
        imageVideoView.visibleCount = true
        imageVideoView.maxCount = lCImageBean.maxFileCount
        // The video cap is set to zero, while the overall count limit comes from the bean's
        // maxFileCount.
        imageVideoView.maxVideoCount = 0
        imageVideoView.limitFileSize = lCImageBean.limitFileSize
        imageVideoView.limitFormat = lCImageBean.limitFormat
        imageVideoView.limitFormatList = lCImageBean.limitFormatList
        imageVideoView.setFileList(lCImageBean.valueFileList)
        imageVideoView.setOnChangeListener(ImageItemRefresher(this, lCImageBean))
    }


    /**
     * 校验，优先判断全局报错日志
     */
    override fun handle(view: View, item: BaseLowCodeBean, validateOnly: Boolean): Boolean {
        val imageVideoView = view as ImageVideoView
        val lCImageBean = item as LCImageBean
        // A visible field with an action tip fails first. When tipsContent is null, an empty
        // string is passed to showError.
        if (imageVideoView.visibility == View.VISIBLE && lCImageBean.actionTips) {
            if (validateOnly && AppConfig.isDebug() && !lCImageBean.tipsContent.isNullOrEmpty()) {
                TextHelper.showLayoutToast(R.layout.toast_tip_icon, Gravity.CENTER, lCImageBean.tipsContent)
            }
            imageVideoView.showError(lCImageBean.tipsContent.orEmpty())
            return true
        }
        if (imageVideoView.visibility == View.VISIBLE && imageVideoView.required) {
            // A required visible field fails when getAllFileList returns null or an empty list.
            // The message joins please_upload directly to the title.
            if (imageVideoView.getAllFileList().isNullOrEmpty()) {
                val value = "${getString(R.string.please_upload)}${lCImageBean.title}"
                if (validateOnly && AppConfig.isDebug() && value.isNotEmpty()) {
                    TextHelper.showLayoutToast(R.layout.toast_tip_icon, Gravity.CENTER, value)
                }
                imageVideoView.showError(value)
                return true
            }
        }
        return false
    }

    /**
     * 收集选中的数据
     */
    override fun prepare(view: View, item: BaseLowCodeBean): BaseLowCodeBean {
        val imageVideoView = view as ImageVideoView
        val lCImageBean = item as LCImageBean

        val allFileList = imageVideoView.getAllFileList()
        val map = HashMap<String, Any>()
        // A null or empty list leaves the map empty, so the field name is not submitted at all.
        if (allFileList != null && allFileList.isNotEmpty()) {
            map[lCImageBean.fieldName] = allFileList
        }
        lCImageBean.submitParams = map
        return lCImageBean
    }
}
