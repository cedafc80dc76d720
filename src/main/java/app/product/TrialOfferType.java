/*
 * Kinds of trial offer: a FREE_TRIAL or an INTRO_PRICE.
 */
package app.product;

public enum TrialOfferType {
    FREE_TRIAL,
    INTRO_PRICE
}
