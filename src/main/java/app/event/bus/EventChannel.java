package app.event.bus;

/**
 * Has no methods; getChannel returns a LiveEvent behind this type.
 */
public interface EventChannel<T> {
}
