/*
 * AppBaseConfig subclass that exposes one UploadFileRepository instance as a JVM field.
 */
package app.imagevideo

import app.base.AppBaseConfig
import app.repository.UploadFileRepository

class MediaResultLambda : AppBaseConfig() {

    @JvmField
    val fileHelper = UploadFileRepository()

}
