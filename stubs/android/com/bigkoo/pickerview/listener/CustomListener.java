// Replaces com.bigkoo.pickerview.listener.CustomListener (Android-PickerView): lets the app wire the views of its own picker layout.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
