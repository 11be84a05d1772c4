/*
 * Pairs a sku with price text; data-class equality compares both fields.
 */
package io.welnorex.verbandbuch.ui.teamManagement.teamManagementView

import java.io.Serializable

data class SkuDetailsModel(val sku: String, val price: String): Serializable {}
