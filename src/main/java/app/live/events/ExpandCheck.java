/*
 * Single check an implementer answers to say whether an expand may proceed.
 */
package app.live.events;

public interface ExpandCheck {
    boolean canExpand();
}
