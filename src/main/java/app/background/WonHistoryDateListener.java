/*
 * Applies a date picked in a DatePickerDialog to WonHistoryActivity's range. The chosen year,
 * month and day are set on the activity's from or to Calendar. The matching Date field and its
 * label are then updated, with the label formatted by the activity's dateFormat.
 */
package app.background;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.Toast;

import com.kalyanmatka.matka.activityclass.WonHistoryActivity;

import java.util.Calendar;

/**
 * mode 0 sets the To date and any other mode sets the From date. DatePicker months are zero-based,
 * like Calendar.MONTH.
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
                activity.toCalendar.set(Calendar.YEAR, year);
                activity.toCalendar.set(Calendar.MONTH, month);
                activity.toCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // The comparison uses full millisecond times, so the time of day held by each
                // calendar also counts; for example, From on the 10th with To picked as the 9th is
                // rejected. On rejection, toCalendar keeps the new day while toDate and its label
                // keep the old one.
                if (activity.toCalendar.getTimeInMillis() < activity.fromCalendar.getTimeInMillis()) {
                    Toast.makeText(activity, "To Date can't be smaller then From Date", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    activity.toDate = activity.toCalendar.getTime();
                    activity.toDateText.setText(activity.dateFormat.format(activity.toDate));
                    return;
                }
            }
            default: {
                WonHistoryActivity activity = this.activity;
                // The From branch checks nothing against the To date and always applies the pick.
                activity.fromCalendar.set(Calendar.YEAR, year);
                activity.fromCalendar.set(Calendar.MONTH, month);
                activity.fromCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                activity.fromDate = activity.fromCalendar.getTime();
                activity.fromDateText.setText(activity.dateFormat.format(activity.fromDate));
                return;
            }
        }
    }
}
