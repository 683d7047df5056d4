/*
 * Wraps the login repository for the sign-in flow. performLogin, resendOtp and verifyCode pass
 * input to the repository and return nothing. The employee data, access token, isFRRO flag, code,
 * error and the two success signals are read back as LiveData, and all of them are taken from the
 * repository once in the constructor.
 */
package com.selvozo.employee.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.selvozo.employee.models.loginmodels.Employee;
import com.selvozo.employee.repositories.LoginRepositoty;

public class EmployeeViewModel extends AndroidViewModel {

    private final String TAG = "EmployeeViewModel";
    private LiveData<Employee> employee;
    private LiveData<String> accessToken, isFRRO, code,error,loginSuccessful,verificationSuccessful;
    private LoginRepositoty loginRepositoty;

    public EmployeeViewModel(@NonNull Application application) {
        super(application);
        // Created in the constructor body after super(application), then read in order to fill
        // each of the seven LiveData fields.
        loginRepositoty = new LoginRepositoty(getApplication());
        employee = loginRepositoty.getEmployeeInfo();
        accessToken = loginRepositoty.getAccessToken();
        isFRRO = loginRepositoty.getIsFRRO();
        code = loginRepositoty.getCcode();
        error=loginRepositoty.getError();
        loginSuccessful=loginRepositoty.getLoginSuccessful();
        verificationSuccessful=loginRepositoty.getVerificationSuccessful();

    }


    public LiveData<Employee> getEmployee() {
        return employee;
    }

    public LiveData<String> getAccessToken() {
        return accessToken;
    }

    public LiveData<String> getIsFRRO() {
        return isFRRO;
    }

    /**
     * Replaces the repository's LiveData, so getIsFRRO afterwards returns whatever the caller
     * passed in.
     */
    public void setIsFRRO(LiveData<String> isFRRO) {
        this.isFRRO = isFRRO;
    }

    public LiveData<String> getCode() {
        return code;
    }

    /**
     * Not cached: asks the repository on each call.
     */
    public Boolean isLogin() {
        return loginRepositoty.isLogin();
    }

    public LiveData<String> getError() {
        return error;
    }

    public LiveData<String> getLoginSuccessful() {
        return loginSuccessful;
    }

    public LiveData<String> getVerificationSuccessful() {
        return verificationSuccessful;
    }

    /**
     * Returns nothing; the only results this ViewModel exposes are the LiveData held in its
     * fields.
     */
    public void performLogin(String email){
        loginRepositoty.performLogin(email);
    }
    public void resendOtp(String email){
        loginRepositoty.resendOtp(email);
    }

    public void verifyCode(String code){
        loginRepositoty.validateVerificationCode(code);
    }
}
