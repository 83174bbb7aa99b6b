package app.equipment.callback

import app.base.marker.BaseMarker

/**
 * Adds no members, so it behaves exactly as BaseMarker does.
 */
class DefaultMarker : BaseMarker()
