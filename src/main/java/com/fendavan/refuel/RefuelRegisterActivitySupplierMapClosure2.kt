package com.fendavan.refuel

object RefuelRegisterActivitySupplierMapClosure2 : () -> MutableMap<String, String> {
    override fun invoke(): MutableMap<String, String> {

        return mutableMapOf<String, String>()

    }
}
