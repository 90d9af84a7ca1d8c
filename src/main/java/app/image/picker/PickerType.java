package app.image.picker;

import d.f.a.m.a_2;

/**
 * Each constant keeps the a_2 value of the same name in type.
 */
public enum PickerType {

    TYPE_ALL(a_2.TYPE_ALL),
    TYPE_YMDHM(a_2.TYPE_YMDHM),
    TYPE_YMDH(a_2.TYPE_YMDH),
    TYPE_YMD(a_2.TYPE_YMD),
    /**
     * 时分
     */
    TYPE_HM(a_2.TYPE_HM),;


    public a_2 type;

    PickerType(a_2 type) {
        this.type = type;
    }
}
