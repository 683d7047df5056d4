package com.selvozo.employee.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.selvozo.employee.R;
import com.selvozo.employee.fragments.BookBusFragment;

/**
 * Hosts BookBusFragment in book_bus_container. It is added on the first onCreate; a
 * recreated activity gets it back from the fragment manager.
 */
public class BookBusActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_bus);
        BookBusFragment bookBusFragment = new BookBusFragment();
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().add(R.id.book_bus_container, bookBusFragment).commit();
    }
}
