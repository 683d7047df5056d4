/*
 * Handles employee sign-in as a two-step exchange: performLogin sends an email, holds the returned
 * token, employee and validation code in memory, and validateVerificationCode compares user input
 * to that code before writing anything to the "employee_info" SharedPreferences. On construction a
 * previously verified session is restored from those preferences into the same LiveData fields.
 * Results and problems are reported through separate LiveData holders, so performLogin or
 * resendOtp must finish before validation can succeed.
 */
package com.selvozo.employee.repositories;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.selvozo.employee.models.loginmodels.Employee;
import com.selvozo.employee.models.loginmodels.LoginApiResponse;
import com.selvozo.employee.retrofitapis.ConfigRetrofit;
import com.selvozo.employee.retrofitapis.LoginAPI;
import com.selvozo.employee.utility.GsonStringConvertor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginRepositoty {

    private final String TAG = "LoginRepositoty";
    /**
     * Shared with LogoutRepository, which clears this same preferences file.
     */
    private SharedPreferences employeePreference;
    /**
     * Snapshot taken once in the constructor; isLogin() rereads the preference instead, so it
     * reflects a commit made after construction.
     */
    private boolean is_login;
    private LoginAPI loginAPI;
    private MutableLiveData<String> access_token;
    private MutableLiveData<String> isFRRO;
    private MutableLiveData<String> code;
    private MutableLiveData<Employee> employee;
    private MutableLiveData<String> loginSuccessful;
    /**
     * Held only in memory, never persisted, so a new repository instance cannot validate a code
     * sent to an earlier one.
     */
    private MutableLiveData<String> verification_code;
    private MutableLiveData<String> verificationSuccessful;
    private MutableLiveData<String> error;

    public LoginRepositoty(Application application) {
        // The file name "employee_info" is also used as a key inside the file for the serialized
        // employee.
        employeePreference = application.getSharedPreferences("employee_info", application.MODE_PRIVATE);
        loginAPI = ConfigRetrofit.configRetrofit(LoginAPI.class);
        is_login = employeePreference.getBoolean("is_login", false);
        access_token = new MutableLiveData<>();
        code = new MutableLiveData<>();
        employee = new MutableLiveData<>();
        loginSuccessful = new MutableLiveData<>();
        verificationSuccessful = new MutableLiveData<>();
        verification_code = new MutableLiveData<>();
        isFRRO = new MutableLiveData<>();
        error = new MutableLiveData<>();

        Log.d(TAG, Boolean.toString(is_login));
        Log.d(TAG, employeePreference.getString("employee_info", "n"));

        // Only a verified session restores state; "n" is the fallback for any missing key, so
        // isFRRO reads "n" when the flag was never written.
        if (is_login){
            isFRRO.setValue(employeePreference.getString("isFRRO", "n"));
            access_token.setValue(employeePreference.getString("access_token", "n"));
            // Rebuilds the Employee from the JSON string saved by validateVerificationCode.
            employee.setValue(GsonStringConvertor.stringToGson(employeePreference.getString("employee_info", "n"), Employee.class));

        }

    }

    /**
     * Reads the flag straight from preferences on each call, so it turns false after
     * LogoutRepository clears the file.
     */
    public boolean isLogin() {
        Log.d(TAG, Boolean.toString(employeePreference.getBoolean("is_login", false)));
        return employeePreference.getBoolean("is_login", false);
    }

    public MutableLiveData<Employee> getEmployeeInfo() {
        return employee;
    }

    public MutableLiveData<String> getAccessToken() {
        return access_token;
    }

    public MutableLiveData<String> getIsFRRO() {
        return isFRRO;
    }

    public MutableLiveData<String> getCcode() {
        return code;
    }

    public MutableLiveData<String> getLoginSuccessful() {
        return loginSuccessful;
    }

    public MutableLiveData<String> getVerificationSuccessful() {
        return verificationSuccessful;
    }

    public MutableLiveData<String> getError() {
        return error;
    }

    /**
     * A successful reply fills the token, employee and verification code, then posts "Successful";
     * a body without a login response posts the server's error text.
     */
    public void performLogin(String email) {
        loginAPI.performLogin(email).enqueue(new Callback<LoginApiResponse>() {
            @Override
            public void onResponse(Call<LoginApiResponse> call, Response<LoginApiResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getLoginResponse() != null) {

                        access_token.setValue(response.body().getLoginResponse().getAccessToken());
                        employee.setValue(response.body().getLoginResponse().getEmployee());
                        // The expected code comes from the employee object returned by the server,
                        // so validation later is a local comparison, not another request.
                        verification_code.setValue(response.body().getLoginResponse().getEmployee().validationCode);
                        loginSuccessful.setValue("Successful");
                    } else {
                        error.setValue(response.body().getError());
                    }
                } else {
                    error.setValue("Connection Error");
                }
            }

            @Override
            public void onFailure(Call<LoginApiResponse> call, Throwable t) {
                Log.e(TAG, "Connection Error");
                error.setValue("Connection Error");
            }
        });

    }

    /**
     * Sends the same login request as performLogin; only the success text differs, and the new
     * code replaces the old one, so an earlier code no longer validates.
     */
    public void resendOtp(String email) {
        loginAPI.performLogin(email).enqueue(new Callback<LoginApiResponse>() {
            @Override
            public void onResponse(Call<LoginApiResponse> call, Response<LoginApiResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getLoginResponse() != null) {

                        access_token.setValue(response.body().getLoginResponse().getAccessToken());
                        employee.setValue(response.body().getLoginResponse().getEmployee());
                        verification_code.setValue(response.body().getLoginResponse().getEmployee().validationCode);
                        // Posted to the same loginSuccessful holder as a normal login, so
                        // observers tell the two apart by this text.
                        loginSuccessful.setValue("Otp sent Successfully");
                    } else {
                        error.setValue(response.body().getError());
                    }
                } else {
                    error.setValue("Connection Error");
                }
            }

            @Override
            public void onFailure(Call<LoginApiResponse> call, Throwable t) {
                Log.e(TAG, "Connection Error");
                error.setValue("Connection Error");
            }
        });

    }

    /**
     * Compares input against the code from the last login reply and, on a match, persists the
     * session in one commit.
     */
    public void validateVerificationCode(String verificationString) {

        // Calling equals on the input means a code entered before any login reply, when the held
        // code is null, fails and posts the error message.
        if (verificationString.equals(verification_code.getValue())) {

            SharedPreferences.Editor editor = employeePreference.edit();

            editor.putString("access_token", access_token.getValue());

            // "yes" is written only when is_frro is "1"; otherwise the key is left out and a later
            // restore falls back to "n".
            if(employee.getValue().is_frro!=null){
                if(employee.getValue().is_frro.equals("1"))
                    editor.putString("isFRRO", "yes");
            }
            editor.putBoolean("is_login", true);
            editor.putString("employee_info", GsonStringConvertor.gsonToString(employee.getValue()));
            editor.putString("c_code", employee.getValue().corporate_code.toString());
            // commit writes synchronously, so the session is on disk before "verified" is posted
            // to observers.
            editor.commit();

            verificationSuccessful.setValue("verified");
        }
        else
            error.setValue("Verification Unsuccessful \nPlease try again");
    }
}
