/*
 * Runs sign-in in two steps through the activity's EmployeeViewModel. Send code or Resend code
 * submits the email, and a login result reveals the code field; Verify submits the code, and a
 * verification result opens the home screen and closes this one. Errors from either step appear as
 * snackbars.
 */
package com.selvozo.employee.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.snackbar.Snackbar;
import com.selvozo.employee.R;
import com.selvozo.employee.activities.HomeActivity;
import com.selvozo.employee.viewmodels.EmployeeViewModel;

/**
 * Sign-in form: the employee's email, then the code the server sends to it.
 */
public class EnterLoginDetailsFragment extends Fragment implements View.OnClickListener {

    EditText emailEditText, codeEditText;
    Button sendCodeButton, verifyButton;
    TextView resendCode;
    LinearLayout codeLay;
    View view;
    EmployeeViewModel employeeViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_enter_login_details, container, false);
        emailEditText = view.findViewById(R.id.email);
        codeEditText = view.findViewById(R.id.code);
        sendCodeButton = view.findViewById(R.id.send_code);
        verifyButton = view.findViewById(R.id.verify);
        resendCode = view.findViewById(R.id.resend_code);
        codeLay = view.findViewById(R.id.code_lay);
        sendCodeButton.setOnClickListener(this);
        verifyButton.setOnClickListener(this);
        resendCode.setOnClickListener(this);

        // Scoped to the activity, so the view model and any request it has running outlive a
        // rebuild of this fragment's view.
        employeeViewModel = ViewModelProviders.of(getActivity()).get(EmployeeViewModel.class);
        // Observers are tied to the view's lifecycle, so they stop when the view is destroyed and
        // are not left stacked when it is recreated.
        employeeViewModel.getLoginSuccessful().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The code field stays hidden until the server accepts the email; the message it
                // returns is shown as it is.
                codeLay.setVisibility(View.VISIBLE);
                Snackbar.make(view, s, Snackbar.LENGTH_LONG).show();
            }
        });
        employeeViewModel.getVerificationSuccessful().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Finishing the sign-in activity keeps back from returning to this form once the
                // employee is in.
                startActivity(new Intent(getActivity(), HomeActivity.class));
                getActivity().finish();
            }
        });
        employeeViewModel.getError().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                Snackbar.make(view, s, Snackbar.LENGTH_LONG).show();
            }
        });
        return view;
    }

    @Override
    public void onClick(View v) {
        String email = emailEditText.getText().toString().trim();
        switch (v.getId()) {
            case R.id.send_code:
            case R.id.resend_code:
                // Send and resend share the blank check on the trimmed email; only the call that
                // follows differs.
                if (email.isEmpty()) {
                    emailEditText.setError("Enter your email");
                } else if (v.getId() == R.id.send_code) {
                    employeeViewModel.performLogin(email);
                } else {
                    employeeViewModel.resendOtp(email);
                }
                break;
            case R.id.verify:
                // verifyCode receives only the trimmed code; the email is not passed again here.
                employeeViewModel.verifyCode(codeEditText.getText().toString().trim());
                break;
        }
    }
}
