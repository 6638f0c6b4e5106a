package billing

import support.ProductType

/** The upgrade sheet's names for the products of its view model's price map. */
object Product {
    @JvmField val LIFETIME_PACKAGE = ProductType.ONE_TIME
    @JvmField val LIFETIME_COMBO = ProductType.ONE_TIME_STRIKETHROUGH
    @JvmField val MONTHLY_SUBSCRIPTION_PACKAGE = ProductType.MONTHLY
    @JvmField val YEARLY_SUBSCRIPTION_PACKAGE = ProductType.ANNUAL
    @JvmField val STANDARD_MONTHLY_TOPPED = ProductType.ANNUAL_MONTHLY
}
