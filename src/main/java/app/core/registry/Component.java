/*
 * Marker interface with no members; ComponentRegistry stores instances of types implementing it.
 */
package app.core.registry;

public interface Component {

}
