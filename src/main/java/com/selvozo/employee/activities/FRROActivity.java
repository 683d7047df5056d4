/*
 * Shows the employee's FRRO bookings in a vertical list that can be refreshed by swiping. onCreate
 * sets up the toolbar, gets two ViewModels, attaches an adapter over a list field, and observes
 * two LiveData streams from the bookings ViewModel: one with booking lists, one with error text.
 * Incoming bookings clear and refill the list that was handed to the adapter, rather than
 * replacing it, and the adapter is then notified. A swipe calls onRefresh, which asks the bookings
 * ViewModel again using the employee's access token.
 */
package com.selvozo.employee.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selvozo.employee.R;
import com.selvozo.employee.adapters.FRROBookingAdapter;
import com.selvozo.employee.models.frro.FRROBookings;
import com.selvozo.employee.viewmodels.EmployeeViewModel;
import com.selvozo.employee.viewmodels.FRROBookingsViewModel;

import java.util.ArrayList;
import java.util.List;

public class FRROActivity extends AppCompatActivity
        implements SwipeRefreshLayout.OnRefreshListener {

    Toolbar toolbar;

    //RecyclerView Adapter
    private FRROBookingAdapter frroBookingAdapter;

    //Recycler View List
    private List<FRROBookings> frroBookingsList;

    //Recycler View
    private RecyclerView recyclerView;

    //Error Handling
    private LinearLayout connectionErrorLayout;

    //Error Message
    TextView connectionErrorTextView;

    //Swipe to Refresh
    private SwipeRefreshLayout swipeRefreshLayout;

    //ViewModels
    private EmployeeViewModel employeeViewModel;
    private FRROBookingsViewModel frroBookingsViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_f_r_r_o);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if(getSupportActionBar()!=null) {
            getSupportActionBar().setTitle("FRRO");
            // Turns on the toolbar's up arrow, which onOptionsItemSelected handles as
            // android.R.id.home.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        employeeViewModel = ViewModelProviders.of(this).get(EmployeeViewModel.class);
        frroBookingsViewModel = ViewModelProviders.of(this).get(FRROBookingsViewModel.class);
        frroBookingsList = new ArrayList<>();

        Log.d("Taxi Booking Fragment",this.getClass().getSimpleName());

        swipeRefreshLayout = findViewById(R.id.swipe_to_refresh);

        // The access token is read once here, and its value at this moment is passed to the
        // adapter.
        frroBookingAdapter = new FRROBookingAdapter(
                this,
                frroBookingsList,
                employeeViewModel.getAccessToken().getValue()
        );
        recyclerView = findViewById(R.id.taxi_booking_recycler_view);
        connectionErrorLayout = findViewById(R.id.error_empty_layout);
        connectionErrorTextView = findViewById(R.id.no_booking_connection_error);

        // Shows the spinner before the first load; each observer below hides it when data or an
        // error arrives.
        swipeRefreshLayout.setRefreshing(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                this,
                LinearLayoutManager.VERTICAL,
                false
        );

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(frroBookingAdapter);

        //We pass the employee token to ViewModelData
        frroBookingsViewModel.getFRROLiveData(employeeViewModel.getAccessToken().getValue())
                .observe(this, new Observer<List<FRROBookings>>() {
                    @Override
                    public void onChanged(List<FRROBookings> frroBookings) {

                        if(swipeRefreshLayout.isRefreshing())
                            swipeRefreshLayout.setRefreshing(false);

                        // A null result keeps the previous rows and leaves the error panel's
                        // visibility unchanged, but the adapter is still notified.
                        if(frroBookings!=null) {
                            connectionErrorLayout.setVisibility(View.GONE);
                            // Clearing and then adding in place keeps the list object the adapter
                            // was built with.
                            frroBookingsList.clear();
                            frroBookingsList.addAll(frroBookings);
                        }
                        frroBookingAdapter.notifyDataSetChanged();

                    }
                });

        frroBookingsViewModel.getConnectionError().observe(
                this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {

                        Log.d("HotelBooking", s);

                        if (swipeRefreshLayout.isRefreshing())
                            swipeRefreshLayout.setRefreshing(false);

                        // "No Bookings Available" always shows the panel, even if older rows are
                        // still listed. Any other message shows only when the list is empty. For
                        // example, a failed refresh with 3 rows already loaded keeps those rows
                        // and hides the message.
                        if (s.equals("No Bookings Available")) {
                            connectionErrorTextView.setText(s);
                            connectionErrorLayout.setVisibility(View.VISIBLE);
                        } else {
                            if (frroBookingsList.size() == 0) {
                                connectionErrorTextView.setText(s);
                                connectionErrorLayout.setVisibility(View.VISIBLE);
                            }
                        }

                    }
                }
        );

        // The listener is registered only after the observers are in place, so a swipe's results
        // have somewhere to land.
        swipeRefreshLayout.setOnRefreshListener(this);

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(true);
        // The LiveData returned here is not observed again; only the observers registered in
        // onCreate react to new values.
        frroBookingsViewModel.getFRROLiveData(employeeViewModel.getAccessToken().getValue());
    }


}
