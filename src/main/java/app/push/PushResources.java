/*
 * Fixed resource ids for launcher icons; ic_launcher serves as the notification small icon.
 */
package app.push;

public final class PushResources {
        public static final int ic_launcher = 2131623936;
        public static final int ic_launcher_background = 2131623937;
        public static final int ic_launcher_foreground = 2131623938;
        public static final int ic_launcher_round = 2131623939;
}
