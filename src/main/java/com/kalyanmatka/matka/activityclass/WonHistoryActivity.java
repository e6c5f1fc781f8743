/*
 * Keeps the From and To dates of the won history in two calendars, each with a Date and a label.
 * Tapping a label opens a DatePickerDialog that starts at that calendar's day. From uses
 * WonHistoryDateListener mode 1 and To uses mode 0. The listener gets this activity, whose public
 * fields are reachable through it.
 */
package com.kalyanmatka.matka.activityclass;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kalyanmatka.matka.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.background.WonHistoryDateListener;

/**
 * The From and To dates of the won history; both start at today.
 */
public class WonHistoryActivity extends AppCompatActivity {
    public final Calendar fromCalendar = Calendar.getInstance();
    public final Calendar toCalendar = Calendar.getInstance();
    /**
     * Zero-padded day and month followed by a four-digit year. Locale.US keeps the digits Western
     * whatever the device locale.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
    public Date fromDate;
    public Date toDate;
    public TextView fromDateText;
    public TextView toDateText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_won_history);
        fromDate = fromCalendar.getTime();
        toDate = toCalendar.getTime();
        fromDateText = findViewById(R.id.fromDateText);
        toDateText = findViewById(R.id.toDateText);
        fromDateText.setText(dateFormat.format(fromDate));
        toDateText.setText(dateFormat.format(toDate));
        fromDateText.setOnClickListener(v -> pick(fromCalendar, new WonHistoryDateListener(this, 1)));
        toDateText.setOnClickListener(v -> pick(toCalendar, new WonHistoryDateListener(this, 0)));
    }

    private void pick(Calendar calendar, DatePickerDialog.OnDateSetListener listener) {
        // Calendar months are 0-based, which is what DatePickerDialog expects, so the values are
        // passed without adjustment.
        new DatePickerDialog(this, listener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
