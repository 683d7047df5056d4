/*
 * Shows one text box and a send button; a non-blank entry is passed, trimmed, to the listener set
 * through setSendBookingInterface, and the dialog then closes.
 */
package com.selvozo.employee.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.selvozo.employee.R;

/**
 * Asks for feedback on a completed booking and hands the text to the booking's details screen.
 */
public class FeedbackDialog extends DialogFragment {

    public interface SendBookingFeedbackInterface {
        void sendfeedback(String feedback);
    }

    /**
     * Must be set before Send is tapped with text, since onClick calls it without a null check.
     */
    SendBookingFeedbackInterface sendBookingInterface;

    /**
     * Fragments are recreated through a public no-argument constructor, so this one has to stay.
     */
    public FeedbackDialog() {
    }

    public void setSendBookingInterface(SendBookingFeedbackInterface sendBookingInterface) {
        this.sendBookingInterface = sendBookingInterface;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_feedback, container, false);
        final EditText feedback = view.findViewById(R.id.feedback);
        Button send = view.findViewById(R.id.send_feedback);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input trims to empty and counts as blank: the field shows an
                // error and the dialog stays open.
                if (feedback.getText().toString().trim().equals("")) {
                    feedback.setError("Required");
                } else {
                    sendBookingInterface.sendfeedback(feedback.getText().toString().trim());
                    dismiss();
                }
            }
        });
        return view;
    }
}
