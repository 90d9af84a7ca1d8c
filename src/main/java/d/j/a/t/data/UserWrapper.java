package d.j.a.t.data;

import app.live.model.UserProfile;

import d.i.a.b0.c_2;

/**
 * Response wrapper holding a single user profile.
 */
public class UserWrapper {
    @c_2("user")
    public UserProfile user;
}
