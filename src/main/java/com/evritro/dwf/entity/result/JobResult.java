/*
 * Holds the job names; EditUserActivity turns the list into the rows of a choice dialog.
 */
package com.evritro.dwf.entity.result;

import java.util.List;

/**
 * The job list read from assets/job_json.
 */
public class JobResult {

    private List<String> jobs;

    public List<String> getJobs() {
        return jobs;
    }

    public void setJobs(List<String> jobs) {
        this.jobs = jobs;
    }
}
