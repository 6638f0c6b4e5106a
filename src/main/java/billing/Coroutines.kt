package billing

/** The coroutine side a BillingManager is created with; its queries suspend in the caller's scope. */
class Coroutines
