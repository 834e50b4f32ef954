package com.evlaria.animation;

public interface PermissionCallback {
    void onPermissionGranted();
    void onPermissionDenied();
}
