package com.evlaria.animation;

import com.evlaria.application.App;

public class DensityUtil {

    public static int dpToPx(float dp) {
        return (int) (dp * App.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
