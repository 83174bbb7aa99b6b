/*
 * Holds one DailyTemplateRepository, created when the holder is constructed.
 */
package app.lorvodex.template

import app.base.AppBaseConfig

class DailyTemplateRepositoryHolder : AppBaseConfig() {

    val repository = DailyTemplateRepository()
}
