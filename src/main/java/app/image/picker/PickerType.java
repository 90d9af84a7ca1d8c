package app.image.picker;

import com.codbking.widget.bean.DateType;

/**
 * Each constant keeps the DateType value of the same name in value.
 */
public enum PickerType {

    TYPE_ALL(DateType.TYPE_ALL),
    TYPE_YMDHM(DateType.TYPE_YMDHM),
    TYPE_YMDH(DateType.TYPE_YMDH),
    TYPE_YMD(DateType.TYPE_YMD),
    /**
     * 时分
     */
    TYPE_HM(DateType.TYPE_HM),;


    public DateType value;

    PickerType(DateType value) {
        this.value = value;
    }
}
