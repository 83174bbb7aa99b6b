/*
 * Supplies a new EquipmentSelectViewModel on each call, never a shared instance.
 */
package app.equipment.binder

val EquipmentSelectBinderFactory: () -> EquipmentSelectViewModel = {
    EquipmentSelectViewModel()
}
