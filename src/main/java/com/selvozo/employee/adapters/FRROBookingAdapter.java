/*
 * Lists FRRO bookings and lets the user open their details or cancel them with a typed reason.
 * onBindViewHolder fills each card and shows or hides the cancel button from the booking's auth
 * status. Clicks resolve the row from the adapter position. Details adds a fragment over
 * activity_fragment with the serialized booking and its id. Cancel builds a dialog whose text
 * field carries the booking id as its tag. Confirming with a non-empty reason starts
 * CancelFrroAsyncTask with the token given to the constructor.
 */
package com.selvozo.employee.adapters;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selvozo.employee.CancelFrroAsyncTask;
import com.selvozo.employee.R;
import com.selvozo.employee.fragments.frro.FRROBookingDetailsFragment;
import com.selvozo.employee.models.frro.FRROBookings;
import com.selvozo.employee.utility.GsonStringConvertor;

import java.util.List;

public class FRROBookingAdapter extends RecyclerView.Adapter<FRROBookingAdapter.MyViewHolder> {

    private List<FRROBookings> FRROBookingsList;
    private FragmentActivity activity;
    /**
     * Passed unchanged to every cancel task started from this list.
     */
    String token;

    public FRROBookingAdapter(FragmentActivity baseActivity, List<FRROBookings> FRROBookingsList, String token) {
        this.activity = baseActivity;
        this.FRROBookingsList = FRROBookingsList;
        this.token = token;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.fragment_frro_main, viewGroup, false);


        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, final int position) {
        myViewHolder.bookingIdTextView.setText(FRROBookingsList.get(position).getReferenceNo());
        myViewHolder.spocNameTextView.setText(FRROBookingsList.get(position).getUserName());
        myViewHolder.empName.setText(FRROBookingsList.get(position).getEmployeeName());
        myViewHolder.email.setText(FRROBookingsList.get(position).getEmployeeEmail());
        myViewHolder.reqType.setText(FRROBookingsList.get(position).getRequestTypeName());
        myViewHolder.date.setText(FRROBookingsList.get(position).getBookingDatetime());
        myViewHolder.companyStatus.setText(FRROBookingsList.get(position).getStatusCompany());
        myViewHolder.selvoZoStatus.setText(FRROBookingsList.get(position).getStatusSelvozo());
        myViewHolder.frroStatus.setText(FRROBookingsList.get(position).getStatusFrro());

        // The cancel button is hidden when the auth status string is "0" or "4" and shown for any
        // other value. Setting visibility in both branches matters because recycled holders keep
        // the last row's visibility. The status must be non-null, since equals is called on it.
        if(FRROBookingsList.get(position).getStatusAuthSelvozo().equals("0")||
                FRROBookingsList.get(position).getStatusAuthSelvozo().equals("4")){
            myViewHolder.cancel_button.setVisibility(View.GONE);
        } else {
            myViewHolder.cancel_button.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return FRROBookingsList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView bookingIdTextView;
        TextView spocNameTextView;
        TextView companyStatus;
        TextView selvoZoStatus;
        TextView empName;
        TextView email;
        TextView date;
        TextView reqType;
        TextView frroStatus;
        Button details_button;
        Button cancel_button;
        public MyViewHolder(View view) {
            super(view);

            bookingIdTextView = view.findViewById(R.id.booking_id);
            spocNameTextView = view.findViewById(R.id.spoc_name);
            companyStatus = view.findViewById(R.id.client_status);
            selvoZoStatus = view.findViewById(R.id.selvozo_status);
            empName = view.findViewById(R.id.emp_name);
            email = view.findViewById(R.id.email);
            date = view.findViewById(R.id.date_time);
            reqType = view.findViewById(R.id.reqest_type);
            frroStatus = view.findViewById(R.id.frro_status);

           details_button=view.findViewById(R.id.details_button);
           details_button.setOnClickListener(this);

            cancel_button=view.findViewById(R.id.cancel_button);
            cancel_button.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Read when the button is tapped, so it refers to the booking the card shows at that
            // moment.
            int position = getAdapterPosition();
            switch (v.getId()){
                case R.id.details_button:
                    FRROBookingDetailsFragment frroBookingDetailsFragment = new FRROBookingDetailsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("details", GsonStringConvertor.gsonToString(FRROBookingsList.get(position)));
                    bundle.putString("bookingId", FRROBookingsList.get(position).getId());
                    frroBookingDetailsFragment.setArguments(bundle);
                    // This uses add into activity_fragment rather than replace, so the list view
                    // stays underneath and Back pops the details fragment off.
                    activity.getSupportFragmentManager().beginTransaction().add(R.id.activity_fragment, frroBookingDetailsFragment).addToBackStack(null).commit();
                    break;

                case R.id.cancel_button:
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage("Want ot cancel Booking?");
                    final EditText input = new EditText(activity);
                    // The booking id is stored on the input as its tag. The OK handler later reads
                    // it from there instead of looking up the position again.
                    input.setTag(FRROBookingsList.get(position).getId());

                    input.setHint("Reason");
                    input.setInputType(InputType.TYPE_CLASS_TEXT);
                    builder.setView(input);

                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Any non-empty reason passes this check, including spaces. An empty
                            // reason only shows a toast, and no cancel task starts.
                            if(!input.getText().toString().equals("")) {
                                // The task gets the activity, token, the typed reason, an empty
                                // string and the tagged booking id, and the activity is passed
                                // again to execute.
                                new CancelFrroAsyncTask(activity, token, input.getText().toString(), "", input.getTag().toString()).execute(activity);
                                dialog.dismiss();

                            }else {
                                Toast.makeText(activity, "Reason is must", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Closes the dialog without starting any request.
                            dialog.cancel();
                        }
                    });

                    builder.show();
            }
        }
    }
}
