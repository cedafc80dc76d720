/*
 * PurchaselyRepository holds only constants, so this implementation needs no body.
 */
package app.features2;

public final class NoOpPurchasely implements PurchaselyRepository {

}
