/*
 * Supplies a new, empty mutable string-to-string map on every call.
 */
package com.fendavan.refuel

object SupplierMapInitializer : () -> MutableMap<String, String> {
    override fun invoke(): MutableMap<String, String> {

        return mutableMapOf<String, String>()

    }
}
