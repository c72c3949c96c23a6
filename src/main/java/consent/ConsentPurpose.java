package consent;

/**
 * The purposes that a consent string covers, in string order.
 */
public enum ConsentPurpose {
    /**
     * Enum order is the string order: AD_STORAGE's code is written first.
     */
    AD_STORAGE,
    ANALYTICS_STORAGE
}
