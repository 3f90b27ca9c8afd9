/*
 * Parsed profile reply; the edit screen copies its nested Data into its rows.
 */
package com.evritro.dwf.entity.result;

/**
 * The profile shown on the edit screen; portrait is the picture as Base64 text.
 */
public class UserInfoResult extends BaseResult {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Static nested class, so the parser can build it without an outer instance.
     */
    public static class Data {

        private String nick;
        /**
         * Shown as received; the edit screen itself only ever sends one of its two fixed labels.
         */
        private String sex;
        /**
         * Displayed as text; the edit screen sends it as year-month-day with month and day padded
         * to two digits.
         */
        private String birth;
        private String education;
        private String job;
        /**
         * An empty or null value leaves the avatar that is already shown in place.
         */
        private String portrait;

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getBirth() {
            return birth;
        }

        public void setBirth(String birth) {
            this.birth = birth;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }
    }
}
