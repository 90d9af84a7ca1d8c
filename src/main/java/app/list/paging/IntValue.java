/*
 * Immutable int holder whose constructor ignores its first argument.
 */
package app.list.paging;

public final class IntValue {

    public final int value;

    public IntValue(int unused, int value) {
        this.value = value;
    }
}
