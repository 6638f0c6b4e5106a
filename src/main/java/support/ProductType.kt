package support

/**
 * The products the upgrade sheet and the support screen sell, keyed in their view models' maps.
 * The support screen's price labels name the same products under the SUB_ and INAPP names: the
 * yearly card shows the yearly price and its per-month value, the monthly card the monthly price.
 */
enum class ProductType {
    ONE_TIME,
    ONE_TIME_STRIKETHROUGH,
    MONTHLY,
    ANNUAL,
    ANNUAL_MONTHLY;

    companion object {
        @JvmField val INAPP = ONE_TIME
        @JvmField val SUB_ONE_TIME = ONE_TIME_STRIKETHROUGH
        @JvmField val SUB_THREE_MONTHS = ANNUAL_MONTHLY
        @JvmField val SUB_YEARLY = ANNUAL
        @JvmField val SUB_MONTHLY = MONTHLY
    }
}
