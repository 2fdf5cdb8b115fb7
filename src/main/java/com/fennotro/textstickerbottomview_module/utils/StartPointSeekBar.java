package com.fennotro.textstickerbottomview_module.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The text panel's spelling of the same slider: set up through setMinMax and reporting through
 * onValueChanged.
 */
public class StartPointSeekBar extends com.fennotro.drawablestickerview_module.utils.StartPointSeekBar {

    public interface OnSeekBarChangeListener {
        void onValueChanged(StartPointSeekBar bar, double value);
    }

    public StartPointSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMinMax(int min, int max) {
        setRange(min, max);
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        super.setOnSeekBarChangeListener((bar, value) -> listener.onValueChanged(this, value));
    }
}
