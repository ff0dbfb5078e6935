/*
 * Holds the product ids of the two premium subscriptions; skuList builds a new list on every
 * access.
 */
package com.zendafen.education.student.score.management.scoredent.appdata

object PremiumSku {
    const val PREMIUM_MONTHLY = "premium_monthly"
    const val PREMIUM_ANNUAL = "premium_annual"

    val skuList: List<String>
        get() = listOf(
            PREMIUM_MONTHLY, PREMIUM_ANNUAL
        )
}
