/*
 * Shows plane bookings as cards in a RecyclerView and opens a details screen for the tapped card.
 * The adapter holds the list reference it was given, the hosting activity and a status string.
 * onBindViewHolder fills each card from the booking at that position. At click time, each holder's
 * details button reads its current adapter position to pick the same booking. The booking is
 * serialized with GsonStringConvertor and sent in a Bundle with its id and the stored status, and
 * the new fragment replaces the content of pager_container.
 */
package com.selvozo.employee.adapters;

import android.os.Bundle;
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

public class CurrentPlaneBookingAdapter extends RecyclerView.Adapter<CurrentPlaneBookingAdapter.MyViewHolder>{
    /**
     * Held by reference, so the caller's list decides the row count and the order that bind and
     * click both index into.
     */
    private List<PlaneBooking> currentPlaneBookingList;
    private FragmentActivity activity;
    /**
     * Not shown on the cards; it is only forwarded to the details fragment under the
     * "bookingStatus" key.
     */
    private String bookingStatus;
    public CurrentPlaneBookingAdapter(FragmentActivity baseActivity, List<PlaneBooking> currentPlaneBookings, String bookingStatus) {
        this.activity=baseActivity;
        this.currentPlaneBookingList = currentPlaneBookings;
        this.bookingStatus = bookingStatus;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches item views itself; passing the
        // parent still lets the root layout params resolve against it.
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.fragment_plane_booking_main, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int position) {
        // Each text is copied straight from a public field of the booking at this position; the
        // to-city view shows the booking's city field.
        myViewHolder.bookingIdTextView.setText(currentPlaneBookingList.get(position).referenceNo);
        myViewHolder.spocNameTextView.setText(currentPlaneBookingList.get(position).userName);
        myViewHolder.fromCity.setText(currentPlaneBookingList.get(position).fromCity);
        myViewHolder.departureDate.setText(currentPlaneBookingList.get(position).depDatetime);
        myViewHolder.companyStatusTextView.setText(currentPlaneBookingList.get(position).statusCompany);
        myViewHolder.selvoZoStatusTextView.setText(currentPlaneBookingList.get(position).statusTv);
        myViewHolder.toCity.setText(currentPlaneBookingList.get(position).city);
    }

    @Override
    public int getItemCount() {
        return currentPlaneBookingList.size();
    }


    /**
     * Inner, not static, so each holder reads the adapter's list, activity and status directly
     * when clicked.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements  View.OnClickListener{
        private TextView bookingIdTextView, spocNameTextView, tourTypeTextView, fromCity, departureDate, toCity, companyStatusTextView, selvoZoStatusTextView;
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
            details.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

            // Taken at click time rather than captured at bind, so a recycled holder opens the
            // booking it currently shows.
            int position = getAdapterPosition();
            switch (v.getId()){
                case R.id.plane_details_button:
                    PlaneBookingDetailsFragment planeBookingDetailsFragment = new PlaneBookingDetailsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("details", GsonStringConvertor.gsonToString(currentPlaneBookingList.get(position)));
                    bundle.putString("bookingId", currentPlaneBookingList.get(position).id);
                    bundle.putString("bookingStatus", bookingStatus);
                    planeBookingDetailsFragment.setArguments(bundle);
                    // replace removes whatever fragment sits in pager_container, and
                    // addToBackStack(null) lets Back bring it back.
                    activity.getSupportFragmentManager().beginTransaction().replace(R.id.pager_container, planeBookingDetailsFragment).addToBackStack(null).commit();
            }


        }
    }
}
