/*
 * Shows one fixed line of text in a TextView made in code, with no layout, input or navigation.
 */
package com.kalyanmatka.matka.activityclass;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Where a user whose session ended is sent; signing up is not part of this app's code.
 */
public class RegistrationActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Register to play");
        setContentView(text);
    }
}
