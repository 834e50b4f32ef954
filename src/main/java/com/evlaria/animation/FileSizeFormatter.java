package com.evlaria.animation;

import java.util.Locale;

/**
 * Byte counts for display: 512 -> "512B", 1536 -> "1.5KB", 13107200 -> "12.5MB".
 */
public class FileSizeFormatter {

    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    public static String formatSize(long size) {
        FormattedSize formatted = formatSizeDetails(size);
        return formatted.value + formatted.unit;
    }

    public static FormattedSize formatSizeDetails(long size) {
        if (size < 1024) {
            return new FormattedSize(String.valueOf(size), UNITS[0]);
        }
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return new FormattedSize(String.format(Locale.US, "%.1f", value), UNITS[unit]);
    }
}
