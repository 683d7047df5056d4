/*
 * Shows hotel bookings as cards and opens a details fragment for the tapped card. onBindViewHolder
 * logs the booking as JSON and copies its dates, city and statuses into the card. Each holder's
 * details button resolves the row from the current adapter position. It then replaces
 * pager_container with a details fragment whose Bundle holds the serialized booking, its id and
 * the status string given to the constructor.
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
import com.selvozo.employee.fragments.hotelbookingfragments.HotelBookingDetailsFragment;
import com.selvozo.employee.models.hotelbookingmodel.HotelBooking;
import com.selvozo.employee.utility.GsonStringConvertor;

import java.util.List;

public class HotelBookingAdapter extends RecyclerView.Adapter<HotelBookingAdapter.MyViewHolder> {
    private List<HotelBooking> hotelBookingList;
    private FragmentActivity activity;
    /**
     * Not shown on the cards; it is forwarded to the details fragment under the "booking_status"
     * key.
     */
    private String bookingStatus;


    public HotelBookingAdapter(FragmentActivity baseActivity, List<HotelBooking> hotelBookingList, String bookingStatus) {
        this.activity = baseActivity;
        this.hotelBookingList = hotelBookingList;
        this.bookingStatus = bookingStatus;
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int position) {
        // Serializes the whole booking on every bind just for the log, so scrolling produces one
        // log entry per bound row.
        Log.d("hotel info", GsonStringConvertor.gsonToString(hotelBookingList.get(position)));

        myViewHolder.bookingIdTextView.setText(hotelBookingList.get(position).referenceNo);
        myViewHolder.spocNameTextView.setText(hotelBookingList.get(position).userName);
        // Check-in comes from arrivalDatetime and check-out from depDatetime. They are shown in
        // views whose ids are shared with the taxi layout's pickup fields.
        myViewHolder.checkInDateTextView.setText(hotelBookingList.get(position).arrivalDatetime);
        myViewHolder.checkOutDateTextView.setText(hotelBookingList.get(position).depDatetime);
        myViewHolder.companyStatusTextView.setText(hotelBookingList.get(position).statusCompany);
        myViewHolder.selvoZoStatusTextView.setText(hotelBookingList.get(position).statusTv);
        // The booking's city goes into the view with the pick_up_location id.
        myViewHolder.pickUpLocationCityTextView.setText(hotelBookingList.get(position).city);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.fragment_hotel_booking_main, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return hotelBookingList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView bookingIdTextView, spocNameTextView, tourTypeTextView, pickUpLocationCityTextView, checkInDateTextView, checkOutDateTextView, companyStatusTextView, selvoZoStatusTextView;
        private Button details;

        public MyViewHolder(View view) {
            super(view);
            bookingIdTextView = view.findViewById(R.id.booking_id);
            spocNameTextView = view.findViewById(R.id.spoc_name);
            tourTypeTextView = view.findViewById(R.id.tour_type);
            pickUpLocationCityTextView = view.findViewById(R.id.pick_up_location);
            checkInDateTextView = view.findViewById(R.id.pic_up_time);
            checkOutDateTextView = view.findViewById(R.id.hotel_check_out_text_view_holder);
            companyStatusTextView = view.findViewById(R.id.company_status);
            selvoZoStatusTextView = view.findViewById(R.id.selvozo_status);

            details = view.findViewById(R.id.hotel_details_button);
            details.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taken at click time so a recycled holder opens the booking it now displays.
            int position = getAdapterPosition();
            switch (v.getId()) {
                case R.id.hotel_details_button:
                    HotelBookingDetailsFragment hotelBookingDetailsFragment = new HotelBookingDetailsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("details", GsonStringConvertor.gsonToString(hotelBookingList.get(position)));
                    bundle.putString("bookingId", hotelBookingList.get(position).id);
                    // Note the key is "booking_status", unlike the plane adapter's
                    // "bookingStatus"; the details fragment reads whichever key it expects.
                    bundle.putString("booking_status", bookingStatus);
                    hotelBookingDetailsFragment.setArguments(bundle);
                    // replace plus addToBackStack(null) lets Back restore the tab content that was
                    // in pager_container.
                    activity.getSupportFragmentManager().beginTransaction().replace(R.id.pager_container, hotelBookingDetailsFragment).addToBackStack(null).commit();
                    break;
            }

        }
    }
}
