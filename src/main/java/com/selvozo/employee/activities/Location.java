/*
 * Shows the activity_location layout and adds no behavior of its own; everything on screen comes
 * from that layout.
 */
package com.selvozo.employee.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.selvozo.employee.R;

public class Location extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
    }
}
