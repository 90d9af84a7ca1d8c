package net.ellazo.wrap;

/**
 * Empty type of ApiClient.errorHandler; the call adapter casts the stored value to NetworkConfig.
 */
public interface ApiCallMarker {
}
