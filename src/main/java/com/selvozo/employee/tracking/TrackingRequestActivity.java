/*
 * Requests a tracking link for one booking and shows the result. onCreate sets up the toolbar and
 * views, reads the signed-in employee and access token from EmployeeViewModel, and sends one
 * request. The callback hides the progress bar and shows either the server's message with the
 * pickup details, its error text, or a connection error. Nothing is retried, and the request is
 * sent again each time the activity is created.
 */
package com.selvozo.employee.tracking;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;

import com.selvozo.employee.R;
import com.selvozo.employee.models.loginmodels.Employee;
import com.selvozo.employee.models.sendtrackingmodel.SendTrackingApiResponse;
import com.selvozo.employee.retrofitapis.ConfigRetrofit;
import com.selvozo.employee.retrofitapis.SendTrckingLinkAPI;
import com.selvozo.employee.viewmodels.EmployeeViewModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks the server to send the employee the tracking link of the booking in the "bookingId" extra,
 * and shows its answer.
 */
public class TrackingRequestActivity extends AppCompatActivity {

    /**
     * These views are found in onCreate before the request goes out, so the callback can use them.
     */
    ProgressBar progressBar;
    TextView message, pickup, hours;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tracking_request);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The title and the up arrow are set only when an action bar exists.
        if (actionBar != null) {
            actionBar.setTitle("Tracking");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
        progressBar = findViewById(R.id.progressBar);
        message = findViewById(R.id.tracking_message);
        pickup = findViewById(R.id.tracking_pickup);
        hours = findViewById(R.id.tracking_hours);

        EmployeeViewModel employeeViewModel = ViewModelProviders.of(this).get(EmployeeViewModel.class);
        // getValue reads what the view model already holds without waiting, so the employee and
        // the token must be loaded before this screen opens.
        Employee employee = employeeViewModel.getEmployee().getValue();
        // The booking id comes straight from the bookingId extra of the starting intent, and the
        // employee's own contact is sent with it.
        ConfigRetrofit.configRetrofit(SendTrckingLinkAPI.class).sendTrackingLinkt("corporate", "employee", employee.employeeId,
                getIntent().getStringExtra("bookingId"), employeeViewModel.getAccessToken().getValue(), employee.employeeContact)
                .enqueue(new Callback<SendTrackingApiResponse>() {
                    @Override
                    public void onResponse(Call<SendTrackingApiResponse> call, Response<SendTrackingApiResponse> response) {
                        progressBar.setVisibility(View.GONE);
                        // A non-2xx status shows the same text as a network failure, so the two
                        // look the same on screen.
                        if (!response.isSuccessful()) {
                            message.setText("Connection Error");
                        } else if ("1".equals(response.body().success)) {
                            // This branch runs only when success is "1"; any other value, null
                            // included, falls to the error text.
                            message.setText(response.body().response);
                            // data is optional; without it, the pickup and hours lines keep their
                            // layout text.
                            if (response.body().data != null) {
                                pickup.setText("Pickup: " + response.body().data.pickupDatetime);
                                hours.setText("Hours to pickup: " + response.body().data.hours);
                            }
                        } else {
                            message.setText(response.body().error);
                        }
                    }

                    @Override
                    public void onFailure(Call<SendTrackingApiResponse> call, Throwable t) {
                        progressBar.setVisibility(View.GONE);
                        message.setText("Connection Error");
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
