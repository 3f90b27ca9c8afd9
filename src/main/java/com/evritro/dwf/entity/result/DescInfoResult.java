/*
 * Parsed form of the summary reply: the status from BaseResult plus one nested Data object whose
 * values DescDetailFragment copies into its views.
 */
package com.evritro.dwf.entity.result;

import com.evritro.dwf.entity.been.DescInfoItemBeen;

import java.util.List;

/**
 * The apprentice summary: the records and the figures shown beside them.
 */
public class DescInfoResult extends BaseResult {

    /**
     * The fragment reads this without a null check once checkCode accepts the reply, so an
     * accepted reply is expected to carry it.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Static nested class, so the JSON parser can create it without an outer instance.
     */
    public static class Data {

        /**
         * May be absent; the fragment treats null as an empty list and clears its old rows either
         * way.
         */
        private List<DescInfoItemBeen> items;
        /**
         * The counts are ints; a field missing from the JSON leaves 0, which is then shown as the
         * digit 0.
         */
        private int totalDesc;
        private int validDesc;
        private int descDescCount;
        private int todayDescNum;
        /**
         * The money and level figures stay text and are shown exactly as received.
         */
        private String descIncome;
        /**
         * Shown with a label, in a line that goIncomeInfo hides and shows together with
         * incomeFromDescDesc.
         */
        private String incomeFromDesc;
        private String incomeFromDescDesc;
        private String totalDescIncome;
        private String level;
        private String shareMoney;
        /**
         * Invite code: shown in two views, encoded into the QR bitmaps, and taken from the view
         * into every shared text and the clipboard.
         */
        private String code;

        public List<DescInfoItemBeen> getItems() {
            return items;
        }

        public void setItems(List<DescInfoItemBeen> items) {
            this.items = items;
        }

        public int getTotalDesc() {
            return totalDesc;
        }

        public void setTotalDesc(int totalDesc) {
            this.totalDesc = totalDesc;
        }

        public int getValidDesc() {
            return validDesc;
        }

        public void setValidDesc(int validDesc) {
            this.validDesc = validDesc;
        }

        public int getDescDescCount() {
            return descDescCount;
        }

        public void setDescDescCount(int descDescCount) {
            this.descDescCount = descDescCount;
        }

        public int getTodayDescNum() {
            return todayDescNum;
        }

        public void setTodayDescNum(int todayDescNum) {
            this.todayDescNum = todayDescNum;
        }

        public String getDescIncome() {
            return descIncome;
        }

        public void setDescIncome(String descIncome) {
            this.descIncome = descIncome;
        }

        public String getIncomeFromDesc() {
            return incomeFromDesc;
        }

        public void setIncomeFromDesc(String incomeFromDesc) {
            this.incomeFromDesc = incomeFromDesc;
        }

        public String getIncomeFromDescDesc() {
            return incomeFromDescDesc;
        }

        public void setIncomeFromDescDesc(String incomeFromDescDesc) {
            this.incomeFromDescDesc = incomeFromDescDesc;
        }

        public String getTotalDescIncome() {
            return totalDescIncome;
        }

        public void setTotalDescIncome(String totalDescIncome) {
            this.totalDescIncome = totalDescIncome;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getShareMoney() {
            return shareMoney;
        }

        public void setShareMoney(String shareMoney) {
            this.shareMoney = shareMoney;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
