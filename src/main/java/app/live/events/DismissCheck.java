/*
 * Single check an implementer answers to say whether a dismiss may proceed.
 */
package app.live.events;

public interface DismissCheck {
    boolean canDismiss();
}
