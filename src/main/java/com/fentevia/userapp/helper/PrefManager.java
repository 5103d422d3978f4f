/*
 * Wraps one app-private preferences file, "MyPreference", with typed getters and setters. It holds
 * login and first-launch flags, user profile fields, location, a notification count and the
 * selected project's details. Each setter writes one key and commits at once, so the value is
 * saved when the call returns. Each getter returns a fixed default when the key has never been
 * written. Every instance opens the same named file, so a value set on one screen can be read on
 * another.
 */
package com.fentevia.userapp.helper;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {
    Context _context;
    SharedPreferences pref;
    /**
     * Created once in the constructor and shared by every setter; each commit applies whatever
     * edits are pending.
     */
    SharedPreferences.Editor editor;
    private static final String PREF_NAME = "MyPreference";
    /**
     * Only this app can read or write the file.
     */
    int PRIVATE_MODE = Context.MODE_PRIVATE;

    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";
    private static final String IS_USER_LOGIN = "IsUserLogin";
    /**
     * Some key names are public so that other code can use them directly.
     */
    public static final String ATTENDANCE = "attendance";
    private static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
    private static final String NOTIFICATION_COUNT = "Notification_count";
    private static final String ZIP_CODE = "Zip_Code";
    private static final String USER_NAME = "UserName";
    private static final String USER_ADDRESS = "User_Address";
    private static final String USER_ID = "User_id";
    private static final String USER_EMAIL = "Email";
    private static final String USER_MOBILE = "Mobile";
    private static final String OTP = "Otp";
    public static final String REFERAL = "Referal_Code";
    private static final String USER_PASSWORD = "Password";
    public static final String PROJECT_ID = "project_id";
    public static final String PROJECT_CODE = "project_code";
    public static final String PROJECT_TITLE = "project_title";
    public static final String PROJECT_PLATFORM = "project_platform";
    public static final String PROJECT_DOMAIN = "project_domain";
    public static final String PROJECT_COLLEGE = "project_college";

    public PrefManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    //Attendance

    public void setAttendance(String attendance) {
        editor.putString(ATTENDANCE, attendance);
        // commit() writes to disk at once and blocks; its boolean result is ignored here and in
        // every other setter.
        editor.commit();
    }

    public String getAttendance() {
        // Returns "" when no value has been stored.
        String attendance = pref.getString(ATTENDANCE, "");
        return attendance;
    }

    public void setLatitude(String latitude) {
        editor.putString(LATITUDE, latitude);
        editor.commit();
    }

    public String getLatitude() {
        // The default is the string "0.0", not "", so a caller that parses it as a double gets 0.0
        // rather than an exception.
        String latitude = pref.getString(LATITUDE, "0.0");
        return latitude;
    }

    public void setLongitude(String longitude) {
        editor.putString(LONGITUDE, longitude);
        editor.commit();
    }

    public String getLongitude() {
        String longitude = pref.getString(LONGITUDE, "0.0");
        return longitude;
    }

    public void setNotificationCount(int notification_count) {
        editor.putInt(NOTIFICATION_COUNT, notification_count);
        editor.commit();
    }

    public int getNotificationCount() {
        // Returns 0 until a count has been stored.
        int notification_count = pref.getInt(NOTIFICATION_COUNT, 0);
        return notification_count;
    }

    public void setZipCode(String zip_code) {
        editor.putString(ZIP_CODE, zip_code);
        editor.commit();
    }

    public String getZipCode() {
        String zip_code = pref.getString(ZIP_CODE, "");
        return zip_code;
    }

    public void setUserName(String username) {
        editor.putString(USER_NAME, username);
        editor.commit();
    }

    public void setUserAddress(String address) {
        editor.putString(USER_ADDRESS, address);
        editor.commit();
    }

    public String getUserAddress() {
        String address = pref.getString(USER_ADDRESS, "");
        return address;
    }

    public String getUserName() {
        String username = pref.getString(USER_NAME, "");
        return username;
    }

    public void setUserID(String id) {
        editor.putString(USER_ID, id);
        editor.commit();
    }

    public String getUserID() {
        String user_id = pref.getString(USER_ID, "");
        return user_id;
    }

    public void setUserEmail(String email) {
        editor.putString(USER_EMAIL, email);
        editor.commit();
    }

    public String getUserEmail() {
        String email = pref.getString(USER_EMAIL, "");
        return email;
    }

    public void setUserMobile(String mobile) {
        editor.putString(USER_MOBILE, mobile);
        editor.commit();
    }

    public String getUserMobile() {
        String mobile = pref.getString(USER_MOBILE, "");
        return mobile;
    }

    public void setOTP(String otp) {
        editor.putString(OTP, otp);
        editor.commit();
    }

    public void setUserPassword(String password) {
        editor.putString(USER_PASSWORD, password);
        editor.commit();
    }

    public String getUserPassword() {
        String password = pref.getString(USER_PASSWORD, "");
        return password;
    }

    public String getOTP() {
        String otp = pref.getString(OTP, "");
        return otp;
    }

    public void setIsUserLogin(boolean isUserLogin) {
        editor.putBoolean(IS_USER_LOGIN, isUserLogin);
        editor.commit();
    }

    public boolean isUserLogin() {
        // Returns false until setIsUserLogin(true) has been called.
        return pref.getBoolean(IS_USER_LOGIN, false);
    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
        editor.commit();
    }

    public boolean isFirstTimeLaunch() {
        // The default is true, so a fresh install counts as a first launch until
        // setFirstTimeLaunch(false) is called.
        return pref.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }

    public void setReferal(String referal) {
        editor.putString(REFERAL, referal);
        editor.commit();
    }

    public String getReferal() {
        String referal = pref.getString(REFERAL, "");
        return referal;
    }

    public void setProjectId(String project_id) {
        editor.putString(PROJECT_ID, project_id);
        editor.commit();
    }

    /**
     * Like the other project getters, returns "" when no project has been stored.
     */
    public String getProjectId() {
        String project_id = pref.getString(PROJECT_ID, "");
        return project_id;
    }

    public void setProjectCode(String project_code) {
        editor.putString(PROJECT_CODE, project_code);
        editor.commit();
    }

    public String getProjectCode() {
        String project_code = pref.getString(PROJECT_CODE, "");
        return project_code;
    }

    public void setProjectTitle(String project_title) {
        editor.putString(PROJECT_TITLE, project_title);
        editor.commit();
    }

    public String getProjectTitle() {
        String project_title = pref.getString(PROJECT_TITLE, "");
        return project_title;
    }

    public void setProjectPlatform(String project_platform) {
        editor.putString(PROJECT_PLATFORM, project_platform);
        editor.commit();
    }

    public String getProjectPlatform() {
        String project_platform = pref.getString(PROJECT_PLATFORM, "");
        return project_platform;
    }

    public void setProjectDomain(String project_domain) {
        editor.putString(PROJECT_DOMAIN, project_domain);
        editor.commit();
    }

    public String getProjectDomain() {
        String project_domain = pref.getString(PROJECT_DOMAIN, "");
        return project_domain;
    }

    public void setProjectCollege(String project_college) {
        editor.putString(PROJECT_COLLEGE, project_college);
        editor.commit();
    }

    public String getProjectCollege() {
        String project_college = pref.getString(PROJECT_COLLEGE, "");
        return project_college;
    }
}
