/*
 * Lists device UI form factors, from NORMAL and DESK through WATCH and VR.
 */
package app.product;

public enum DeviceType {
    NORMAL,
    DESK,
    CAR,
    TV,
    APPLIANCE,
    WATCH,
    VR
}
