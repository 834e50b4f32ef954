package com.evlaria.animation;

import android.content.DialogInterface;

public interface DialogCancelListener {
    void onDialogCancelled(DialogInterface dialog);
}
