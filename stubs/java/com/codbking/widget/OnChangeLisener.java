// Stand-in for the date-pick dialog library (not served): called whenever the picked date changes.
package com.codbking.widget;

import java.util.Date;

public interface OnChangeLisener {
    void onChanged(Date date);
}
