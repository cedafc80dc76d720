package app.avui

/**
 * Marks the host activity as the one a purchase flow is started from (AvActivity implements it).
 */
interface PurchaseEventProvider
