package com.evritro.dwf.qxz.desc;

import com.evritro.dwf.base.IBaseView;
import com.evritro.dwf.entity.result.DescInfoResult;

/**
 * A view of the apprentice summary that DescInfoPresent loads.
 */
public interface IDescInfoView extends IBaseView {

    void showDescInfo(DescInfoResult result);
}
