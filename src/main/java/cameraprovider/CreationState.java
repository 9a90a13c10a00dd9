/*
 * Lists three creation states in declaration order: PENDING, CREATING, CREATED.
 */
package cameraprovider;

public enum CreationState {
    PENDING,
    CREATING,
    CREATED
}
