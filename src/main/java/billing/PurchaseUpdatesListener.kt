package billing

import com.android.billingclient.api.PurchasesUpdatedListener

/** Receives the purchases a BillingManager's client reports. */
interface PurchaseUpdatesListener : PurchasesUpdatedListener
