// Stand-in for the date-pick dialog library (not served): which fields the dialog lets the user pick.
package com.codbking.widget.bean;

public enum DateType {
    /** Year, month, day, hour and minute. */
    TYPE_ALL,
    TYPE_YMDHM,
    TYPE_YMDH,
    TYPE_YMD,
    /** Hour and minute only. */
    TYPE_HM
}
