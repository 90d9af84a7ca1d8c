/*
 * Marker type that extends Component and declares no members of its own.
 */
package app.list.marker;

import app.core.registry.Component;

public interface FooterMarker extends Component {}
