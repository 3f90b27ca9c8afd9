/*
 * Callbacks an edit-profile presenter uses to drive its screen: one show method per reply or local
 * list, plus getContext for reading app assets.
 */
package com.evritro.dwf.me.edit;

import android.content.Context;

import com.evritro.dwf.base.IBaseView;
import com.evritro.dwf.entity.result.BaseResult;
import com.evritro.dwf.entity.result.JobResult;
import com.evritro.dwf.entity.result.UploadPortraitResult;
import com.evritro.dwf.entity.result.UserInfoResult;

public interface IEditView extends IBaseView {

    /**
     * Supplies the Context that getJobData uses to open the job_json asset.
     */
    Context getContext();
    
    void showUserEditView(UserInfoResult userInfoResult);

    void showUploadPortraitResult(UploadPortraitResult result);

    void showSetEduResult(BaseResult baseResult);

    void showSetJobResult(BaseResult baseResult);

    void showSetSexResult(BaseResult baseResult);

    void showSetBirthResult(BaseResult baseResult);

    void showSetNickResult(BaseResult baseResult);

    void showEducationInfo(String[] items);

    void showJobData(JobResult jobResult);
}
