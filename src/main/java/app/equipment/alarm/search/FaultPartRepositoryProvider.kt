/*
 * Holds one FaultPartListRepository, created with the provider, for callers to share.
 */
package app.equipment.alarm.search

import app.base.AppBaseConfig

class FaultPartRepositoryProvider : AppBaseConfig() {

    val repository = FaultPartListRepository()
}
