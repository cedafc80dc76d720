/*
 * Lists billing periods from DAY through YEAR, plus a LIFETIME period.
 */
package app.product;

public enum BillingPeriod {
    DAY,
    WEEK,
    MONTH,
    YEAR,
    LIFETIME
}
