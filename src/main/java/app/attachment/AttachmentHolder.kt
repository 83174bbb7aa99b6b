/*
 * Extends AppBaseConfig and owns a single UploadFileRepository, created when the holder is
 * constructed.
 */
package app.attachment

import app.base.AppBaseConfig
import app.repository.UploadFileRepository

class AttachmentHolder : AppBaseConfig() {

    val childHolder = UploadFileRepository()
}
