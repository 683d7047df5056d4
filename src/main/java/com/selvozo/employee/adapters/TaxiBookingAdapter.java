/*
 * Lists taxi and bus bookings in a RecyclerView and opens a details screen for the booking whose
 * button is tapped. Each row binds reference number, spoc name, tour type, pickup place and time,
 * drop place and company status from the booking at that position. The details button serializes
 * that booking to JSON with GsonStringConvertor. It hands that JSON, the booking id and the
 * constructor's status to a TaxiBookingDetailsFragment, which is added over pager_container on the
 * back stack.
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
import com.selvozo.employee.fragments.taxibookingfragments.TaxiBookingDetailsFragment;
import com.selvozo.employee.models.taxibookingmodels.TaxiBusBookings;
import com.selvozo.employee.utility.GsonStringConvertor;

import java.util.List;

public class TaxiBookingAdapter extends RecyclerView.Adapter<TaxiBookingAdapter.MyViewHolder> {

    private List<TaxiBusBookings> taxiBusBookingses;
    private FragmentActivity activity;
    /**
     * Shared by all rows and forwarded unchanged as booking_status to each details fragment.
     */
    private String bookingStatus;

    public TaxiBookingAdapter(FragmentActivity activity,
                              List<TaxiBusBookings> taxiBusBookingses, String status) {
        this.activity = activity;
        this.taxiBusBookingses = taxiBusBookingses;
        this.bookingStatus = status;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_taxi_booking_main, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Fetched once per bind and reused for every field.
        TaxiBusBookings t = taxiBusBookingses.get(position);
        holder.bookingIdTextView.setText(t.referenceNo);
        // The name is read through the nested spocDetails object rather than a field on the
        // booking itself.
        holder.spocNameTextView.setText(t.spocDetails.spocName);
        holder.tourTypeTextView.setText(t.tourType);
        holder.pickUpLocationTextView.setText(t.pickupLocation);
        holder.pickUpTimeTextView.setText(t.pickupDatetime);
        holder.dropLocation.setText(t.dropLocation);
        holder.companyStatus.setText(t.statusCompany);

    }

    @Override
    public int getItemCount() {
        return taxiBusBookingses.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView bookingIdTextView;
        TextView spocNameTextView;
        TextView tourTypeTextView;
        TextView pickUpLocationTextView;
        TextView dropLocation;
        TextView pickUpTimeTextView;
        TextView companyStatus;
        TextView selvoZoStatus;

        Button details_button;

        public MyViewHolder(View view) {
            super(view);
            bookingIdTextView = view.findViewById(R.id.booking_id);
            spocNameTextView = view.findViewById(R.id.spoc_name);
            tourTypeTextView = view.findViewById(R.id.tour_type);
            pickUpLocationTextView = view.findViewById(R.id.pick_up_location);
            dropLocation = view.findViewById(R.id.drop_location);
            pickUpTimeTextView = view.findViewById(R.id.pick_up_time);
            companyStatus = view.findViewById(R.id.company_status);
            selvoZoStatus = view.findViewById(R.id.selvozo_status);

            details_button = view.findViewById(R.id.taxi_details_button);
            // Only the details button is wired to the holder's click handler; the row itself is
            // not made clickable here.
            details_button.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // Logs the adapter position at click time for debugging.
            Log.d("TaxiAdapter Position", Integer.toString(position));

            switch (v.getId()) {
                case R.id.taxi_details_button:
                    TaxiBookingDetailsFragment tbd = new TaxiBookingDetailsFragment();
                    Bundle args = new Bundle();
                    args.putString("details", GsonStringConvertor.gsonToString(taxiBusBookingses.get(position)));
                    // The id comes from bookingId here, and the full booking travels as JSON under
                    // details; a reader of these arguments must use the same keys.
                    args.putString("bookingId", taxiBusBookingses.get(position).bookingId);
                    args.putString("booking_status", bookingStatus);
                    tbd.setArguments(args);
                    // add, unlike replace, leaves the fragment already in pager_container in place
                    // and stacks the details fragment above it; addToBackStack(null) makes Back
                    // remove it again.
                    activity.getSupportFragmentManager()
                            .beginTransaction()
                            .add(R.id.pager_container, tbd)
                            .addToBackStack(null).commit();
                    break;
            }
        }
    }
}
