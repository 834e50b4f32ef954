package com.evlaria.animation;

public interface SettingsReturnListener {
    void onReturnFromSettings();
}
