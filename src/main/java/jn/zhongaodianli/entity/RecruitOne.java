/*
 * Gson model of a single recruitment entry from a detail response; each of the six text fields
 * maps to the JSON key named in its annotation, and the getters only return them.
 */
package jn.zhongaodianli.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One recruitment entry with all its fields.
 */
public class RecruitOne {
    @Expose
    @SerializedName("Job")
    private String job;
    @Expose
    @SerializedName("Welfare")
    private String welfare;
    @Expose
    @SerializedName("JobDuty")
    private String jobDuty;
    @Expose
    @SerializedName("JobRequirement")
    private String jobRequirement;
    /**
     * The count is kept as a String, and nothing here parses it as a number.
     */
    @Expose
    @SerializedName("Recruitcount")
    private String recruitcount;
    @Expose
    @SerializedName("Contact")
    private String contact;

    public String getJob() {
        return job;
    }

    public String getWelfare() {
        return welfare;
    }

    public String getJobDuty() {
        return jobDuty;
    }

    public String getJobRequirement() {
        return jobRequirement;
    }

    public String getRecruitcount() {
        return recruitcount;
    }

    public String getContact() {
        return contact;
    }
}
