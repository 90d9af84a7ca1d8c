package app.image;

import d.i.a.o;
import d.i.a.r;
import d.i.a.t;

public final class ExtraValues {
    /**
     * Falls back to defaultValue when key has no node, the node is not a t, or its value is not a
     * Number.
     */
    public static int getNumberOr(r o, String key, int defaultValue){
        d.i.a.c0.r.e_2 node = o.a.a(key);
        o element = (o) (node != null ? node.g : null);
        if (element == null || !(element instanceof t)) return defaultValue;
        Object value = ((t) element).a_4;
        if (!(value instanceof Number)) return defaultValue;
        return element.a();
    }
}
