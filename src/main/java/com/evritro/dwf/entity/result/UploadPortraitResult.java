/*
 * Reply to the portrait upload; the edit screen decodes the returned text into the avatar and
 * skips it when empty.
 */
package com.evritro.dwf.entity.result;

/**
 * The reply to an upload: the portrait now stored, as Base64 text.
 */
public class UploadPortraitResult extends BaseResult {

    private String portrait;

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }
}
