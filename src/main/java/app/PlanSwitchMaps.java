/*
 * Builds three lookup tables, filled once when the class is initialized, that turn enum ordinals
 * into small case numbers: one each for EmailVerificationResult, ConnectionStatus and ProductType.
 * Each table is sized to its enum's full constant count, so any ordinal can index it, and
 * constants not listed keep the value 0. Numbers start at 1 and follow the order filled below, so
 * 0 always marks an unlisted constant. Nothing writes to the tables after initialization.
 */
package app;

import model.ConnectionStatus;
import model.EmailVerificationResult;
import model.ProductType;

public abstract class PlanSwitchMaps {
    /**
     * EmailVerificationResult ordinal to case number: ACCEPTED 1, INVALID_EMAIL 2,
     * ALREADY_VERIFIED 3, TOO_MANY_REQUESTS 4, anything else 0.
     */
    public static final int[] EMAIL_VERIFICATION_SWITCH_MAP;
    /**
     * ConnectionStatus ordinal to case number: ANY 1, CONNECTED 2, DISCONNECTED 3, anything else
     * 0.
     */
    public static final int[] CONNECTION_STATUS_SWITCH_MAP;
    /**
     * ProductType ordinal to case number, from 1 for ELITE up to 17 for ANTIVIRUS_FREE in the
     * order filled below; unlisted constants read 0.
     */
    public static final int[] PRODUCT_TYPE_SWITCH_MAP;

    static {
        // The length comes from values(), so the table covers every constant even when the enum
        // has more than the four listed here.
        int[] emailVerificationMap = new int[EmailVerificationResult.values().length];
        // Each assignment has its own try, so a constant missing at run time raises
        // NoSuchFieldError that skips only its own entry and leaves the rest filled.
        try {
            emailVerificationMap[EmailVerificationResult.ACCEPTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            emailVerificationMap[EmailVerificationResult.INVALID_EMAIL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            emailVerificationMap[EmailVerificationResult.ALREADY_VERIFIED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            emailVerificationMap[EmailVerificationResult.TOO_MANY_REQUESTS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        EMAIL_VERIFICATION_SWITCH_MAP = emailVerificationMap;
        int[] connectionStatusMap = new int[ConnectionStatus.values().length];
        try {
            connectionStatusMap[ConnectionStatus.ANY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            connectionStatusMap[ConnectionStatus.CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            connectionStatusMap[ConnectionStatus.DISCONNECTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        CONNECTION_STATUS_SWITCH_MAP = connectionStatusMap;
        // For example, if TURBO had ordinal 5, productTypeMap[5] would end up holding 3.
        int[] productTypeMap = new int[ProductType.values().length];
        try {
            productTypeMap[ProductType.ELITE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            productTypeMap[ProductType.DEDICATED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            productTypeMap[ProductType.TURBO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            productTypeMap[ProductType.TRIAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            productTypeMap[ProductType.ADS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            productTypeMap[ProductType.VIRTUAL_LOCATION.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            productTypeMap[ProductType.FIVE_EXTRA_DEVICES.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            productTypeMap[ProductType.BUSINESS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            productTypeMap[ProductType.ELITE_GRACE_PERIOD.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            productTypeMap[ProductType.REFERRAL.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            productTypeMap[ProductType.REFEREE.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            productTypeMap[ProductType.TRIAL_WARE.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            productTypeMap[ProductType.FAMILY_MEMBER.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            productTypeMap[ProductType.FAMILY_MANAGER.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            productTypeMap[ProductType.PURCHASE_SOCIAL.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            productTypeMap[ProductType.ANTIVIRUS.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            productTypeMap[ProductType.ANTIVIRUS_FREE.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        PRODUCT_TYPE_SWITCH_MAP = productTypeMap;
    }
}
