package com.pellebex.redpacketrain.framework.ui.photopicker;

/**
 * Picker selection mode, passed to PhotoPickerActivity as "select_count_mode" (0 single, 1 multi).
 */
public enum SelectMode {
    SINGLE, MULTI
}
