/*
 * Shows the employee's upcoming plane bookings in a swipe-to-refresh list and copies them into the
 * device calendar once calendar permissions are held. onCreateView binds the list to view models
 * scoped to the activity: booking updates refill the adapter's backing list, and error strings
 * drive a snackbar and an empty-state panel. Calendar syncing runs through checkPermission. With
 * all three permissions and a stored calendar id it calls addEvents directly; without an id it
 * restarts the calendar loader, whose completion calls addEvents when the repository reports a
 * Google account. Without the permissions it requests them, and a full grant also restarts that
 * loader.
 */
package com.selvozo.employee.fragments.PlaneBookingsFragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.selvozo.employee.R;
import com.selvozo.employee.adapters.PlaneBookingAdapter;
import com.selvozo.employee.loaders.CalenderCursorLoader;
import com.selvozo.employee.models.planebookingmodel.PlaneBooking;
import com.selvozo.employee.repositories.CalenderRepository;
import com.selvozo.employee.viewmodels.EmployeeViewModel;
import com.selvozo.employee.viewmodels.PlaneBookingsViewModel;

import java.util.ArrayList;
import java.util.List;

public class UpcomingPlaneBookingFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener ,
        LoaderManager.LoaderCallbacks<Cursor>{

    /**
     * Request code sent with the three-permission request and matched in
     * onRequestPermissionsResult, so both places must keep using this same constant.
     */
    private static final int WRITE_CALENDER_PERMISSION_CODE=60;
    /**
     * Loader id used by both restartLoader calls; restarting under the same id drops any earlier
     * loader, so each sync attempt runs a fresh CalenderCursorLoader.
     */
    private static final int GET_CALENDER_LOADER_ID=62;
    TextView connectionErrorTextView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private PlaneBookingsViewModel planeBookingsViewModel;
    private EmployeeViewModel employeeViewModel;
    private RecyclerView recyclerView;
    private PlaneBookingAdapter planeBookingAdapter;
    /**
     * Backing list shared by reference with the adapter and read by addEvents. It is only cleared
     * and refilled in place, never reassigned after onCreateView, so the adapter keeps the same
     * object and notifyDataSetChanged is enough to redraw it.
     */
    private List<PlaneBooking> upcommingBookings;
    private LinearLayout connectionErrorLayout;
    private  CalenderRepository calenderRepository;

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both view models come from the activity's provider, so the access token and booking data
        // are shared with other fragments hosted by the same activity and outlive this fragment's
        // view.
        employeeViewModel= ViewModelProviders.of(getActivity()).get(EmployeeViewModel.class);
        planeBookingsViewModel=ViewModelProviders.of(getActivity()).get(PlaneBookingsViewModel.class);
        // A fresh list per created view; the adapter built below receives this exact instance.
        upcommingBookings=new ArrayList<>();
        calenderRepository=new CalenderRepository(getActivity().getApplicationContext());

        // Runs before any booking has arrived, so the list is still empty and a direct addEvents
        // call from here writes nothing. A write happens later, from the booking observer or from
        // onLoadFinished if the loader finishes after bookings are in.
        checkPermission();

        View view= inflater.inflate(R.layout.fragment_taxi_booking_recyvler_view,container,false);
        Log.d("Taxi Booking Fragment", getActivity().getClass().getSimpleName());

        swipeRefreshLayout=view.findViewById(R.id.swipe_to_refresh);
        planeBookingAdapter=new PlaneBookingAdapter(getActivity(),upcommingBookings,"upcoming");
        recyclerView =view.findViewById(R.id.taxi_booking_recycler_view);
        connectionErrorLayout=view.findViewById(R.id.error_empty_layout);
        connectionErrorTextView=view.findViewById(R.id.no_booking_connection_error);

        // The spinner is shown at once because the first load starts with the observe call below;
        // both observers switch it off when they fire.
        swipeRefreshLayout.setRefreshing(true);

        RecyclerView.LayoutManager layoutManager = new
                LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(planeBookingAdapter);

        // The token's current value is read once, when the observer is registered; later refreshes
        // read it again at the time they are triggered.
        planeBookingsViewModel.getUpcommingLiveData(employeeViewModel.getAccessToken().getValue())
                .observe(getViewLifecycleOwner(), new Observer<List<PlaneBooking>>() {
                    @Override
                    public void onChanged(List<PlaneBooking> responseLiveData) {

                        if(swipeRefreshLayout.isRefreshing()){
                            swipeRefreshLayout.setRefreshing(false);
                        }

                        // A null update leaves the previous bookings in place and keeps the empty
                        // panel as it is, but the adapter is still notified below.
                        if(responseLiveData != null)
                        {
                            connectionErrorLayout.setVisibility(View.GONE);

                            // Clear then addAll in place, so the adapter and addEvents both see
                            // the new bookings through the shared list.
                            upcommingBookings.clear();
                            upcommingBookings.addAll(responseLiveData);


                            // All three permissions are needed to enter, as checkPermission
                            // requires before it touches the calendar, so a refresh never prompts
                            // again.
                            if(ActivityCompat.checkSelfPermission(getActivity(),
                                    Manifest.permission.WRITE_CALENDAR)== PackageManager.PERMISSION_GRANTED
                                    &&
                                    ActivityCompat.checkSelfPermission(getActivity(),
                                            Manifest.permission.READ_CALENDAR)== PackageManager.PERMISSION_GRANTED
                                    &&
                                    ActivityCompat.checkSelfPermission(getActivity(),
                                            Manifest.permission.GET_ACCOUNTS)==PackageManager.PERMISSION_GRANTED)
                            {
                                // A null id skips syncing for this update. With a non-null id,
                                // checkPermission either adds events or, for a zero-length id,
                                // restarts the loader.
                                if(calenderRepository.getCalenderId()!=null)
                                {
                                    checkPermission();
                                }

                            }

                        }

                        // Runs for null updates as well, so the list is redrawn after every
                        // emission.
                        planeBookingAdapter.notifyDataSetChanged();
                    }
                });


        planeBookingsViewModel.getUpcomingConnectionError().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String errorMsg) {
                Log.d("PlaneBooking", errorMsg);

                if(swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }

                // The exact text "No Bookings Available" counts as an empty result: the panel is
                // shown even if older bookings are still in the list, and no retry is offered.
                if(errorMsg.equals("No Bookings Available"))
                {
                    Snackbar.make(view,errorMsg,Snackbar.LENGTH_LONG).show();
                    connectionErrorTextView.setText(errorMsg);
                    connectionErrorLayout.setVisibility(View.VISIBLE);
                }else
                {
                    // For any other error, the panel appears only if nothing has loaded yet;
                    // otherwise the stale list stays visible under the snackbar.
                    if(upcommingBookings.size()==0)
                    {
                        connectionErrorTextView.setText(errorMsg);
                        connectionErrorLayout.setVisibility(View.VISIBLE);
                    }
                    Snackbar.make(view,errorMsg,Snackbar.LENGTH_LONG)
                            .setAction("try again", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    swipeRefreshLayout.setRefreshing(true);
                                    // A retry shows the spinner again and asks the view model to
                                    // refresh; the result comes back through the two observers
                                    // above, which clear the spinner.
                                    planeBookingsViewModel.refreshUpComingBookings(employeeViewModel.getAccessToken().getValue());
                                }
                            })
                            .show();
                }

            }
        });
        // Pull-to-refresh goes to onRefresh, which follows the same path as the snackbar retry.
        swipeRefreshLayout.setOnRefreshListener(this);

        return view;
    }

     /**
      * Decides how to sync. If all three permissions are granted, it either reloads the calendar
      * id or adds events. If not, it shows a rationale dialog when the system says a rationale is
      * due for any of the three, or requests all three directly.
      */
     void checkPermission()
     {
         if(ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_CALENDAR)== PackageManager.PERMISSION_GRANTED
                 &&
                 ActivityCompat.checkSelfPermission(getActivity(),Manifest.permission.READ_CALENDAR)== PackageManager.PERMISSION_GRANTED
                 &&
                 ActivityCompat.checkSelfPermission(getActivity(),Manifest.permission.GET_ACCOUNTS)==PackageManager.PERMISSION_GRANTED)
         {

             Log.d("Step" ,"Permission Available");
             Log.d("Permission","Already granted");

             // Both a null and a zero-length id count as missing and send the flow through the
             // loader instead of addEvents.
             if(calenderRepository.getCalenderId()==null||calenderRepository.getCalenderId().length()==0)
             {
                 Log.d("Step" ,"Calender id unavailable");
                 Log.d("CalenderId","is Null");
                 getLoaderManager().restartLoader(GET_CALENDER_LOADER_ID,null,this);

             }else
             {
                 Log.d("Step" ,"Calender is available");
                 Log.d("Calender Id","is Generated");
                 addEvents();
             }

         }else
         {
             Log.d("Step" ,"Permission Unavailable");
             // The rationale check is true for a permission the user denied before without
             // choosing not to be asked again, so the dialog explains why before the prompt
             // reappears.
             if(ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),Manifest.permission.WRITE_CALENDAR)
                     ||
                     ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),Manifest.permission.READ_CALENDAR)
                     ||
                     ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),Manifest.permission.GET_ACCOUNTS))
             {

                 AlertDialog alertDialog=new AlertDialog.Builder(getActivity())
                         .setTitle("PERMISSION REQUIRED")
                         .setMessage("Read Calender,Write Calender and Account Permission is required so that your upcoming bookings can be added to your calender")
                         .setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                             @Override
                             public void onClick(DialogInterface dialog, int which) {
                                 Log.d("Step" ,"Should show Permission");
                                 // The fragment's own requestPermissions is used, so the result is
                                 // delivered to this fragment's onRequestPermissionsResult with
                                 // the shared request code.
                                 requestPermissions(new String[]{Manifest.permission.WRITE_CALENDAR
                                         ,Manifest.permission.READ_CALENDAR,Manifest.permission.GET_ACCOUNTS}, WRITE_CALENDER_PERMISSION_CODE);
                             }
                         })
                         .setNegativeButton("Deny", new DialogInterface.OnClickListener() {
                             @Override
                             public void onClick(DialogInterface dialog, int which) {

                             }
                         }).create();
                 alertDialog.show();
             }else
             {
                 Log.d("Step" ,"Request Permission");
                 requestPermissions(new String[]{Manifest.permission.WRITE_CALENDAR
                 ,Manifest.permission.READ_CALENDAR,Manifest.permission.GET_ACCOUNTS}, WRITE_CALENDER_PERMISSION_CODE);
             }
         }
     }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        Log.d("Step" ,"OnLoaderCreated");
        Log.d("Loader" ,"Started");
        return new CalenderCursorLoader(getActivity());
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        Log.d("Step" ,"OnLoaderFinished");
        Log.d("Loader","Finished");
        if(calenderRepository.getIsGoogleAccountAvailable().equals("AVAILABLE"))
        {
            addEvents();
        }else
        {
            Log.d("GoogleAccount","UnAvailable");
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {

    }

    @Override
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(true);
        planeBookingsViewModel.refreshUpComingBookings(employeeViewModel.getAccessToken().getValue());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,int[] grantResults) {
        Log.d("Step" ,"OnPermissionRequest");
        Log.d("CalenderPermission","OnRequestPermission "+requestCode);
        switch (requestCode){
            case WRITE_CALENDER_PERMISSION_CODE:
                // results are empty when the request was interrupted
                if(grantResults.length >= 3 &&
                        (grantResults[0]==PackageManager.PERMISSION_GRANTED)&&
                        (grantResults[1]==PackageManager.PERMISSION_GRANTED)&&
                        (grantResults[2]==PackageManager.PERMISSION_GRANTED))
                {
                    Log.d("CalenderPermission","Granted");
                    Log.d("Step" ,"OnPermissionGranted");
                    // After a full grant the loader is restarted directly, instead of calling
                    // checkPermission, so the calendar id lookup runs and onLoadFinished decides
                    // whether to add events.
                    getLoaderManager().restartLoader(GET_CALENDER_LOADER_ID,null,this);


                }else
                {
                    Log.d("CalenderPermission","Denied");
                    Log.d("Step" ,"OnPermissionDenied");
                }
                break;
        }
    }

    /**
     * Passes the whole current booking list to the repository. An empty list, such as before the
     * first load or after an empty response, writes nothing.
     */
    void addEvents()
    {
        if(upcommingBookings.size() > 0 )
        {
            Log.d("Step","AddEvents");
            calenderRepository.addUpcomingPlaneEvent(upcommingBookings);
        }
    }
}
