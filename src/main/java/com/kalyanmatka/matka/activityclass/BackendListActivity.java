/*
 * Base for screens that show a single list. onCreate sets the shared layout, gives the
 * RecyclerView a LinearLayoutManager, then calls the subclass's load with the stored sign-in
 * token. The adapter is set later, when the reply arrives.
 */
package com.kalyanmatka.matka.activityclass;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kalyanmatka.matka.R;

import util.AppPreferences;

/**
 * A screen that shows one list from the backend.
 */
public abstract class BackendListActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The token is null when none is stored, and it is passed on unchanged.
        load(list, AppPreferences.get(this).getString("SignInToken", null));
    }

    /**
     * Asks the backend for the list and sets its adapter on the reply.
     */
    protected abstract void load(RecyclerView list, String token);
}
