/*
 * Holds one requirement row with six string fields, set once in the constructor and only read back
 * through getters.
 */
package com.fentevia.userapp.model;

public class RequirementInfo {
    /**
     * Dates, status and mentor_id are kept as the raw strings from the JSON. Nothing is parsed or
     * checked, so a missing key arrives here as the empty string that optString returns.
     */
    private String project_title, submitted_on, last_date, completed_on, status, mentor_id;

    public RequirementInfo(String project_title, String submitted_on, String last_date, String completed_on, String status, String mentor_id) {
        this.project_title = project_title;
        this.submitted_on = submitted_on;
        this.last_date = last_date;
        this.completed_on = completed_on;
        this.status = status;
        this.mentor_id = mentor_id;
    }

    public String getProject_title() {
        return project_title;
    }

    public String getSubmitted_on() {
        return submitted_on;
    }

    public String getLast_date() {
        return last_date;
    }

    public String getCompleted_on() {
        return completed_on;
    }

    public String getStatus() {
        return status;
    }

    public String getMentor_id() {
        return mentor_id;
    }
}
