/*
 * Lists plane bookings in a RecyclerView and opens a details screen for the one whose button is
 * tapped. Each row inflates one layout and shows reference number, user name, route, departure
 * time and two status texts from the booking at that position. Tapping the details button
 * serializes that booking to a JSON string with GsonStringConvertor and passes it, its id and the
 * status given to the constructor as fragment arguments. The details fragment then replaces the
 * content of pager_container on the activity's back stack.
 */
package com.selvozo.employee.adapters;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selvozo.employee.R;
import com.selvozo.employee.fragments.PlaneBookingsFragment.PlaneBookingDetailsFragment;
import com.selvozo.employee.models.planebookingmodel.PlaneBooking;
import com.selvozo.employee.utility.GsonStringConvertor;

import java.util.List;

public class PlaneBookingAdapter extends RecyclerView.Adapter<PlaneBookingAdapter.MyViewHolder> {

    private List<PlaneBooking> planeBookingList;
    private FragmentActivity activity;
    /**
     * Same value for every row; it is forwarded to each details fragment as booking_status.
     */
    private String bookingStatus;

    public PlaneBookingAdapter(FragmentActivity activity, List<PlaneBooking> planeBookingList, String status) {
        this.activity = activity;
        this.planeBookingList = planeBookingList;
        this.bookingStatus = status;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Serializes the whole booking to JSON on every bind, just for the debug log.
        Log.d("plane info", GsonStringConvertor.gsonToString(planeBookingList.get(position)));
        holder.bookingIdTextView.setText(planeBookingList.get(position).referenceNo);

        holder.spocNameTextView.setText(planeBookingList.get(position).userName);

        holder.fromCity.setText(planeBookingList.get(position).fromCity);
        holder.departureDate.setText(planeBookingList.get(position).depDatetime);


        holder.companyStatusTextView.setText(planeBookingList.get(position).statusCompany);
        holder.selvoZoStatusTextView.setText(planeBookingList.get(position).statusTv);

        // The destination text comes from the booking's city field, while the origin uses
        // fromCity.
        holder.toCity.setText(planeBookingList.get(position).city);
    }

    @Override
    public PlaneBookingAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_plane_booking_main, parent, false);
        return new PlaneBookingAdapter.MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return planeBookingList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView bookingIdTextView;
        private TextView spocNameTextView;
        private TextView tourTypeTextView;
        private TextView fromCity;
        private TextView departureDate;
        private TextView toCity;
        private TextView companyStatusTextView;
        private TextView selvoZoStatusTextView;
        private Button details;

        public MyViewHolder(View view) {
            super(view);
            bookingIdTextView = view.findViewById(R.id.booking_id);
            spocNameTextView = view.findViewById(R.id.spoc_name);
            tourTypeTextView = view.findViewById(R.id.tour_type);
            fromCity = view.findViewById(R.id.from_city);
            departureDate = view.findViewById(R.id.departure_date);
            toCity = view.findViewById(R.id.to_city);
            companyStatusTextView = view.findViewById(R.id.company_status);
            selvoZoStatusTextView = view.findViewById(R.id.selvozo_status);
            details = view.findViewById(R.id.plane_details_button);
            // Only the details button, not the whole row, reacts to taps.
            details.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();

            // The switch dispatches on which view was clicked; only plane_details_button is
            // registered, so it is the one case.
            switch (v.getId()) {
                case R.id.plane_details_button:
                    PlaneBookingDetailsFragment ldf = new PlaneBookingDetailsFragment();
                    Bundle args = new Bundle();
                    // The booking travels as a JSON string under details, next to its id and the
                    // adapter's status; any reader of these arguments must use the same keys.
                    args.putString("details", GsonStringConvertor.gsonToString(planeBookingList.get(position)));
                    args.putString("bookingId", planeBookingList.get(position).id);
                    args.putString("booking_status", bookingStatus);
                    ldf.setArguments(args);
                    // replace removes whatever fragment sits in pager_container, and
                    // addToBackStack(null) lets Back undo the transaction and bring it back.
                    activity.getSupportFragmentManager().beginTransaction().replace(R.id.pager_container, ldf).addToBackStack(null).commit();
                    break;
            }
        }
    }
}
