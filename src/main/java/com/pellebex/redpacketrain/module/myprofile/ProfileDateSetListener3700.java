package com.pellebex.redpacketrain.module.myprofile;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Forwards the picked date to MyProfileActivity.onBirthdaySet untouched. Month arrives as DatePicker
 * gives it, zero-based, so January is 0.
 */
final class ProfileDateSetListener3700 implements DatePickerDialog.OnDateSetListener {
    private final MyProfileActivity activity;

    private ProfileDateSetListener3700(MyProfileActivity activity) {
        this.activity = activity;
    }

    public static DatePickerDialog.OnDateSetListener create(MyProfileActivity activity) {
        return new ProfileDateSetListener3700(activity);
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        this.activity.onBirthdaySet(datePicker, year, month, dayOfMonth);
    }
}
