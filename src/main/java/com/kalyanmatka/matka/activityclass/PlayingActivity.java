/*
 * Shows the betting form for the gameType extra and relabels its two inputs whenever the open or
 * close choice changes.
 */
package com.kalyanmatka.matka.activityclass;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.kalyanmatka.matka.R;

import app.background.GatewayCheckedListener;

/**
 * Bets on one game type. The open or close choice decides what the two inputs ask for.
 */
public class PlayingActivity extends AppCompatActivity {
    public int gameType;
    private RadioGroup sessionGroup;
    private EditText firstInput;
    private EditText secondInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playing);
        // With no extra the default 0 makes GAME_TYPES[-1] throw. The activity must therefore be
        // started with a value from 1 to 7, as pickGameType does.
        gameType = getIntent().getIntExtra("gameType", 0);
        setTitle(DashboardActivity.GAME_TYPES[gameType - 1]);
        sessionGroup = findViewById(R.id.sessionGroup);
        firstInput = findViewById(R.id.firstInput);
        secondInput = findViewById(R.id.secondInput);
        sessionGroup.setOnCheckedChangeListener(new GatewayCheckedListener(this, 1));
        // Called once here so that the hints match the initial check before any change happens.
        updateGameInputs();
    }

    public void updateGameInputs() {
        // Any state other than openRadio being checked, including nothing checked (-1), counts as
        // close.
        boolean open = sessionGroup.getCheckedRadioButtonId() == R.id.openRadio;
        firstInput.setHint(open ? "Open digit" : "Open pana");
        secondInput.setHint(open ? "Close pana" : "Close digit");
    }
}
