/*
 * Enumerates the VPN protocol values, one of which is DEFAULT.
 */
package app.product;

public enum VpnProtocol {
    DEFAULT,
    HYDRA,
    WIREGUARD
}
