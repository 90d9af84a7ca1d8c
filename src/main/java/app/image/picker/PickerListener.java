/*
 * An empty interface; DatePickerView.Builder stores one and casts it to SubscribeTimeListener to
 * pass on dates.
 */
package app.image.picker;

public interface PickerListener {
}
