package com.evlaria.animation;

/**
 * A size split for display, e.g. value "12.5" and unit "MB".
 */
public class FormattedSize {
    public final String value;
    public final String unit;

    public FormattedSize(String value, String unit) {
        this.value = value;
        this.unit = unit;
    }
}
