package com.selvozo.employee.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.selvozo.employee.R;
import com.selvozo.employee.fragments.BookTrainFragment;

/**
 * Hosts BookTrainFragment in book_train_container. It is added on the first onCreate; a
 * recreated activity gets it back from the fragment manager.
 */
public class BookTrainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_train);
        BookTrainFragment bookTrainFragment = new BookTrainFragment();
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().add(R.id.book_train_container, bookTrainFragment).commit();
    }
}
