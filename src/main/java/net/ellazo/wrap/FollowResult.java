package net.ellazo.wrap;

/**
 * The reply to a follow or unfollow request: only the envelope's result matters, so it carries no fields.
 */
public class FollowResult {
}
