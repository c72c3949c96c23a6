/*
 * The state of one consent purpose, decoded from one code character.
 */
package consent;

public enum ConsentStatus {
    UNINITIALIZED,
    DENIED,
    GRANTED
}
