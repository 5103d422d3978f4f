/*
 * Holds the server's base address, the endpoint URLs built from it, a response key name, and
 * shared project fields. Each endpoint is built once, when the class is first loaded, so
 * reassigning ServerURL later does not change them. IEEEAdapter, by contrast, reads ServerURL each
 * time a download is tapped.
 */
package com.fentevia.userapp.helper;

public class ServerUtility {

    public static String ServerURL = "http://app-server.example/";
    public static String video_URL = "https://www.youtube.com/watch?v=C2xS2YZSFa8&list=PLIuoNew09ZeO3a3fn6FRbxIgrAiyk5v3s&index=2&t=0s";

    /**
     * Built by appending the script name, so the base must end with "/", as it does; for example
     * base + "getpaperlist.php".
     */
    public static String ieeeURL = ServerURL + "getpaperlist.php";

    public static String contactusURLL = ServerURL + "contact.php";

    public static String sendEnquiryURL = ServerURL + "send_enquiry.php";

    public static String sendRequirementURL = ServerURL + "send_requirement.php";

    public static String getRequirementDetailsURL = ServerURL + "get_requirement_details.php";

    public static String getProjectDetailsURL = ServerURL + "get_project_details.php";

    public static String getGroupDetailsURL = ServerURL + "get_group_details.php";

    public static String getRegisterURL = ServerURL + "get_register.php";

    public static String contactUsURL = ServerURL + "contact_us.php";

    /**
     * The only constant here; the other fields can be reassigned.
     */
    public static final String TAG_SUCCESS = "success";

    /**
     * Mutable static fields shared by the whole process; the project fields below start empty.
     */
    public static String project_id = "PTPL5666";

    public static String college_name = "";

    public static String project_domain = "";
    public static String project_title = "";
    public static String platform = "";
}
