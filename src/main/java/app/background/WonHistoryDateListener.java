package app.background;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.Toast;

import com.kalyanmatka.matka.activityclass.WonHistoryActivity;

/**
 * mode 0 sets the To date and any other mode sets the From date. DatePicker months are zero-based,
 * like Calendar field 2 (MONTH); fields 1 and 5 are YEAR and DAY_OF_MONTH.
 */
public final class WonHistoryDateListener implements DatePickerDialog.OnDateSetListener {
    public final int mode;
    public final WonHistoryActivity activity;

    public WonHistoryDateListener(WonHistoryActivity wonHistoryActivity, int i) {
        this.mode = i;
        this.activity = wonHistoryActivity;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        switch (mode) {
            case 0: {
                WonHistoryActivity activity = this.activity;
                activity.toCalendar.set(1, year);
                activity.toCalendar.set(2, month);
                activity.toCalendar.set(5, dayOfMonth);
                // Full timestamps are compared, including any time of day kept in each calendar. A
                // rejected date stays in toCalendar, while toDate and its text keep their previous
                // value.
                if (activity.toCalendar.getTimeInMillis() < activity.fromCalendar.getTimeInMillis()) {
                    Toast.makeText(activity, "To Date can't be smaller then From Date", 0).show();
                    return;
                } else {
                    activity.toDate = activity.toCalendar.getTime();
                    activity.toDateText.setText(activity.dateFormat.format(activity.toDate));
                    return;
                }
            }
            default: {
                WonHistoryActivity activity = this.activity;
                activity.fromCalendar.set(1, year);
                activity.fromCalendar.set(2, month);
                activity.fromCalendar.set(5, dayOfMonth);
                activity.fromDate = activity.fromCalendar.getTime();
                activity.fromDateText.setText(activity.dateFormat.format(activity.fromDate));
                return;
            }
        }
    }
}
