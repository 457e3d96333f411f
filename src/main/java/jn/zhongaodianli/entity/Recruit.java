/*
 * Gson model of one recruitment list item, holding the id that opens its detail page and the job
 * title shown in the row.
 */
package jn.zhongaodianli.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One recruitment list item.
 */
public class Recruit {
    @Expose
    @SerializedName("RecruitID")
    private String recruitID;
    @Expose
    @SerializedName("Job")
    private String job;

    public String getRecruitID() {
        return recruitID;
    }

    public String getJob() {
        return job;
    }
}
