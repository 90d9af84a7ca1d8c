package d.j.a.t.model;

import app.live.model.UserProfile;

// List entry rendered as a separator row instead of a user row
public class IntervalModel extends UserProfile {
    public final String text;

    public IntervalModel(String interval) {
        this.text = interval;
        // The label also fills userId, so a separator's id is its text.
        this.userId = interval;
    }
}
