/*
 * Lets the user look up a single booking by its ID and shows its details in fragment_container.
 * Tapping a type icon prefills the ID field with that type's prefix, built from the company code
 * read in onCreate. Tapping search works out the type by splitting the typed text on each prefix
 * in turn, keeps the part after the prefix as the number, and swaps in the matching details
 * fragment. onCreate must load the company code before any click, since both the prefills and the
 * parsing build their prefixes from it.
 */
package com.selvozo.employee.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selvozo.employee.R;
import com.selvozo.employee.fragments.PlaneBookingsFragment.PlaneBookingDetailsFragment;
import com.selvozo.employee.fragments.busbookingfragments.BusBookingDetailsFragment;
import com.selvozo.employee.fragments.hotelbookingfragments.HotelBookingDetailsFragment;
import com.selvozo.employee.fragments.taxibookingfragments.TaxiBookingDetailsFragment;
import com.selvozo.employee.fragments.trainbookingfragments.TrainBookingDetailsFragment;

public class SearchBookingActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * These are the five type icons and the search button. All six send clicks to onClick, which
     * tells them apart by view ID.
     */
    ImageView taxi,bus,hotel,train,flight,searchBtn;
    Toolbar toolbar;
    EditText bookigIdtxt;
    /**
     * Read from the "employee_info" key "c_code", falling back to "n" when none is stored; it is
     * part of every prefix except the flight one.
     */
    String companyCode="";
    FrameLayout frameLayout;
    SharedPreferences loginPrf;
    /**
     * Holds the raw typed text at first, and is overwritten with the number after the prefix once
     * a type is found.
     */
    String bookingId;
    /**
     * Taken in onCreate for showing the keyboard, and taken again before hiding it after a search.
     */
    InputMethodManager imm;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_booking);

        toolbar= findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar()!=null) {
            getSupportActionBar().setTitle("Add Booking");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        taxi=findViewById(R.id.taxiimage);
        bus=findViewById(R.id.busimage);
        hotel=findViewById(R.id.hotelimage);
        train=findViewById(R.id.trainimage);
        flight=findViewById(R.id.flightimage);
        bookigIdtxt=findViewById(R.id.booking_id_txt);
        searchBtn=findViewById(R.id.searchbtn);
        searchBtn.setOnClickListener(this);
        taxi.setOnClickListener(this);
        bus.setOnClickListener(this);
        hotel.setOnClickListener(this);
        train.setOnClickListener(this);
        flight.setOnClickListener(this);
        frameLayout=findViewById(R.id.fragment_container);

        // Loaded once here, so the prefixes stay the same while this screen is open.
        loginPrf=this.getSharedPreferences("employee_info",MODE_PRIVATE);
        companyCode=loginPrf.getString("c_code","n");


    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            // Each type button highlights itself, resets the others and prefills the prefix that
            // the search step recognises. The cursor moves to the end so the number is typed after
            // the prefix, and the soft keyboard is shown.
            case R.id.taxiimage:

                taxi.setBackgroundColor(getResources().getColor(R.color.taxi_vaxi_color_orange));
                bus.setBackgroundColor(getResources().getColor(R.color.taxi_vaxi_color_white));
                hotel.setBackgroundColor(getResources().getColor(R.color.taxi_vaxi_color_white));
                train.setBackgroundColor(getResources().getColor(R.color.taxi_vaxi_color_white));
                flight.setBackgroundColor(getResources().getColor(R.color.taxi_vaxi_color_white));
                bookigIdtxt.setText("TV"+companyCode);
                bookigIdtxt.setSelection(bookigIdtxt.getText().length());
                imm.showSoftInput(bookigIdtxt, InputMethodManager.SHOW_IMPLICIT);
                break;


            case R.id.busimage:

                taxi.setBackgroundColor(getResources().getColor(R.color.taxi_vaxi_color_white));
                bus.setBackgroundColor(getResources().getColor(R.color.taxi_vaxi_color_orange));
                hotel.setBackgroundColor(getResources().getColor(R.color.taxi_vaxi_color_white));
                train.setBackgroundColor(getResources().getColor(R.color.taxi_vaxi_color_white));
                flight.setBackgroundColor(getResources().getColor(R.color.taxi_vaxi_color_white));
                bookigIdtxt.setText("TV"+companyCode+"BUS");
                bookigIdtxt.setSelection(bookigIdtxt.getText().length());
                imm.showSoftInput(bookigIdtxt, InputMethodManager.SHOW_IMPLICIT);

                break;


            case R.id.hotelimage:

                taxi.setBackgroundColor(getResources().getColor(R.color.taxi_vaxi_color_white));
                bus.setBackgroundColor(getResources().getColor(R.color.taxi_vaxi_color_white));
                hotel.setBackgroundColor(getResources().getColor(R.color.taxi_vaxi_color_orange));
                train.setBackgroundColor(getResources().getColor(R.color.taxi_vaxi_color_white));
                flight.setBackgroundColor(getResources().getColor(R.color.taxi_vaxi_color_white));
                bookigIdtxt.setText("TV"+companyCode+"HTL");
                bookigIdtxt.setSelection(bookigIdtxt.getText().length());
                imm.showSoftInput(bookigIdtxt, InputMethodManager.SHOW_IMPLICIT);
                break;


            case R.id.trainimage:

                taxi.setBackgroundColor(getResources().getColor(R.color.taxi_vaxi_color_white));
                bus.setBackgroundColor(getResources().getColor(R.color.taxi_vaxi_color_white));
                hotel.setBackgroundColor(getResources().getColor(R.color.taxi_vaxi_color_white));
                train.setBackgroundColor(getResources().getColor(R.color.taxi_vaxi_color_orange));
                flight.setBackgroundColor(getResources().getColor(R.color.taxi_vaxi_color_white));
                bookigIdtxt.setText("TV"+companyCode+"TRN");
                imm.showSoftInput(bookigIdtxt, InputMethodManager.SHOW_IMPLICIT);
                bookigIdtxt.setSelection(bookigIdtxt.getText().length());
                break;


            case R.id.flightimage:

                taxi.setBackgroundColor(getResources().getColor(R.color.taxi_vaxi_color_white));
                bus.setBackgroundColor(getResources().getColor(R.color.taxi_vaxi_color_white));
                hotel.setBackgroundColor(getResources().getColor(R.color.taxi_vaxi_color_white));
                train.setBackgroundColor(getResources().getColor(R.color.taxi_vaxi_color_white));
                flight.setBackgroundColor(getResources().getColor(R.color.taxi_vaxi_color_orange));
                bookigIdtxt.setText("TVFLY");
                imm.showSoftInput(bookigIdtxt, InputMethodManager.SHOW_IMPLICIT);
                bookigIdtxt.setSelection(bookigIdtxt.getText().length());

                break;


            case R.id.searchbtn:

                // Empty text skips parsing and the commit and only shows the toast. The icon
                // highlights are still reset at the end of this case.
                if(bookigIdtxt.getText().toString().length()>0) {
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction fragTransaction = fragmentManager.beginTransaction();
                    bookingId = bookigIdtxt.getText().toString();

                    if (!bookingId.equals("")) {

                         // The tests below run as a chain. Each one splits on the next prefix only
                         // while idParts[0] still equals the whole text, meaning no earlier split
                         // matched; this first split is on a fixed string, and when that string is
                         // absent the chain goes on to bus. With code "AB", "TVABHTL123" fails the
                         // bus split (one element, equal to the text) and splits on "TVABHTL" into
                         // "" and "123". From then on idParts[0] is "", so the train, flight and
                         // taxi tests are skipped and tag stays HOTEL.
                         String[] idParts=bookingId.split("xxxxxxxx");

                        // tag ends up as the last type whose test ran. Each test sets it before
                        // knowing whether its split matched, so only the fallthrough check after
                        // the taxi test decides between a type and "NO".
                        String tag="NO";
                        if(idParts[0].equals(bookingId)){
                            //BUS

                            idParts=bookingId.split("TV"+companyCode+"BUS");
                            tag="BUS";

                        }
                       // The length>0 guards keep idParts[0] from being read when a split leaves
                       // no elements. Java's split returns that when the text is nothing but the
                       // prefix, such as "TVABHTL" alone.
                       if(idParts.length>0&&idParts[0].equals(bookingId)){  //HOTEL
                           idParts=bookingId.split("TV"+companyCode+"HTL");
                           tag="HOTEL";

                       }

                        if(idParts.length>0&&idParts[0].equals(bookingId)){ //train
                            idParts=bookingId.split("TV"+companyCode+"TRN");
                            tag="TRAIN";

                        }

                        if(idParts.length>0&&idParts[0].equals(bookingId)){  //FLIGHT
                            idParts=bookingId.split("TVFLY");
                            tag="FLIGHT";

                        }
                        // Taxi goes last because its prefix "TV"+code is the start of the bus,
                        // hotel and train prefixes. Tried first, "TVABBUS5" would split into ""
                        // and "BUS5" and be taken as a taxi booking numbered "BUS5".
                        if(idParts.length>0&&idParts[0].equals(bookingId)){ //TAXI
                            idParts=bookingId.split("TV"+companyCode);
                            tag="TAXI";

                        }

                        // idParts[0] still equals the text here only when no prefix matched
                        // anywhere. The field and the shown result are cleared, and tag is reset
                        // so that no fragment is placed.
                        if(idParts.length>0&&idParts[0].equals(bookingId)){

                            Toast.makeText(SearchBookingActivity.this, "Wrong Booking ID", Toast.LENGTH_SHORT).show();
                            frameLayout.removeAllViewsInLayout();
                            bookigIdtxt.setText("");

                                tag="NO";

                        }
                        // idParts[1] is the text after the first occurrence of the matched prefix,
                        // up to any second occurrence. The prefix need not be at the start, so
                        // "9TVABHTL123" also yields "123" as a hotel number.
                        if(idParts.length>1){
                            bookingId=idParts[1];


                        // Every type gets the same arguments: "details" = "n", the bare number,
                        // and status "search". Each replaces the earlier result in fragment_container.
                        if (tag.equals("TAXI")) {
                            TaxiBookingDetailsFragment itemFragment = new TaxiBookingDetailsFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("details", "n");
                            bundle.putString("bookingId", bookingId);
                            bundle.putString("booking_status", "search");
                            itemFragment.setArguments(bundle);
                            fragTransaction.replace(R.id.fragment_container, itemFragment);

                        }

                        if (tag.equals("BUS")) {
                            BusBookingDetailsFragment itemFragment = new BusBookingDetailsFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("details", "n");
                            bundle.putString("bookingId", bookingId);
                            bundle.putString("booking_status", "search");
                            itemFragment.setArguments(bundle);
                            fragTransaction.replace(R.id.fragment_container, itemFragment);

                        }
                        if (tag.equals("HOTEL")) {
                            HotelBookingDetailsFragment itemFragment = new HotelBookingDetailsFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("details", "n");
                            bundle.putString("bookingId", bookingId);
                            bundle.putString("booking_status", "search");
                            itemFragment.setArguments(bundle);
                            fragTransaction.replace(R.id.fragment_container, itemFragment);


                        }
                        if (tag.equals("TRAIN")) {
                            TrainBookingDetailsFragment itemFragment = new TrainBookingDetailsFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("details", "n");
                            bundle.putString("bookingId", bookingId);
                            bundle.putString("booking_status", "search");
                            itemFragment.setArguments(bundle);
                            fragTransaction.replace(R.id.fragment_container, itemFragment);

                        }

                        if (tag.equals("FLIGHT")) {
                            PlaneBookingDetailsFragment itemFragment = new PlaneBookingDetailsFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("details", "n");
                            bundle.putString("bookingId", bookingId);
                            bundle.putString("booking_status", "search");
                            itemFragment.setArguments(bundle);
                            fragTransaction.replace(R.id.fragment_container, itemFragment);

                        }
                        // No type was found, so the previous result's views are removed from
                        // fragment_container and nothing new is added.
                        if (tag.equals("NO")) {
                            Toast.makeText(SearchBookingActivity.this, "Wrong Booking ID", Toast.LENGTH_SHORT).show();
                            frameLayout.removeAllViewsInLayout();
                        }

                    }
                        else {
                            Toast.makeText(SearchBookingActivity.this, "Wrong Booking ID", Toast.LENGTH_SHORT).show();
                            frameLayout.removeAllViewsInLayout();
                            bookigIdtxt.setText("");
                        }
                    }

                    // This commits whether or not a fragment was placed. The tags are mutually
                    // exclusive strings, so at most one replace is queued.
                    fragTransaction.commit();
                    imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    // view is the clicked search button here, and its window token identifies the
                    // window whose keyboard is hidden.
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                    else {
                        Toast.makeText(SearchBookingActivity.this, "Wrong Booking ID", Toast.LENGTH_SHORT).show();

                    }
                // Search always ends with no type highlighted, whether or not the lookup
                // succeeded, so the next search starts from a neutral state.
                taxi.setBackgroundColor(getResources().getColor(R.color.taxi_vaxi_color_white));
                bus.setBackgroundColor(getResources().getColor(R.color.taxi_vaxi_color_white));
                hotel.setBackgroundColor(getResources().getColor(R.color.taxi_vaxi_color_white));
                train.setBackgroundColor(getResources().getColor(R.color.taxi_vaxi_color_white));
                flight.setBackgroundColor(getResources().getColor(R.color.taxi_vaxi_color_white));

                break;

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // The toolbar's Up arrow, enabled in onCreate, is routed to onBackPressed so it
            // behaves like the system Back.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
}
