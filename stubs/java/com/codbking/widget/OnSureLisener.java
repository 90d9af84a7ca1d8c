// Stand-in for the date-pick dialog library (not served): called with the picked date when the user confirms.
package com.codbking.widget;

import java.util.Date;

public interface OnSureLisener {
    void onSure(Date date);
}
